/*
 * Logs, when ENABLED, the state behind the guard low-health retreat. A Forge LivingDamageEvent
 * listener reports each hit on a guard citizen, and logCheck is called from elsewhere with a
 * retreat decision to report. Both paths build their detail text through describe, passing it the
 * health value to judge, so the two log kinds share one format.
 */
package net.seldaro.epic_colonies.api.helpers;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.colony.buildings.IBuilding;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.research.util.ResearchConstants;
import com.minecolonies.core.colony.buildings.AbstractBuildingGuards;

import net.seldaro.epic_colonies.EpicColonies;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Debug observer for guard retreats.
 *
 * Logs the state behind the MineColonies low-health retreat of guards:
 *
 * 1. [retreat] LivingDamageEvent on a guard → HP + lowHealth/building/research/worker-AI state
 *    at the time of the hit.
 * 2. [retreat-check] {@link #logCheck} → the result of a retreat check for guards below
 *    25% health, throttled to every 10 game ticks.
 */
@Mod.EventBusSubscriber(modid = "epic_colonies", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GuardRetreatDebug {

    /** Enabled with -Depic_colonies.debugRetreat=true, or
     *  also with -Depic_colonies.debugDamage=true. */
    public static final boolean ENABLED = Boolean.getBoolean("epic_colonies.debugRetreat")
        || Boolean.getBoolean("epic_colonies.debugDamage");

    private GuardRetreatDebug() {}

    @SubscribeEvent(priority = EventPriority.LOWEST) public static void onGuardDamaged(LivingDamageEvent event) {
        // LOWEST priority plus the cancelled check means only hits that got past every other
        // handler are logged.
        if (!ENABLED || event.isCanceled()) return;
        if (!(event.getEntity() instanceof AbstractEntityCitizen citizen) || citizen.m_9236_().m_5776_()) return;
        if (citizen.getCitizenJobHandler() == null || citizen.getCitizenJobHandler().getColonyJob() == null || !citizen.getCitizenJobHandler().getColonyJob().isGuard()) return;

        // Passes m_21223_() minus the event amount, so lowHealth is judged as if the hit had
        // already landed; for example, 6.0 minus 3.0 gives 3.0.
        EpicColonies.LOGGER.info("[retreat] {} took {} | {}", citizen.m_7755_().getString(), String.format("%.2f", event.getAmount()), describe(citizen, citizen.m_21223_() - event.getAmount()));
    }

    public static void logCheck(AbstractEntityCitizen citizen, boolean shouldFlee) {
        if (!ENABLED) return;
        // only guards below 25% health, throttled to every 10 ticks to avoid per-tick spam
        if (citizen.m_21223_() >= citizen.m_21233_() * 0.25f) return;
        // Logs only when m_46467_() is a multiple of 10; for example, 130 logs, while 131 to 139
        // do not.
        if (citizen.m_9236_().m_46467_() % 10 != 0) return;
        EpicColonies.LOGGER.info("[retreat-check] {} shouldFlee={} | {}", citizen.m_7755_().getString(), shouldFlee, describe(citizen, citizen.m_21223_()));
    }

    private static String describe(AbstractEntityCitizen citizen, float health) {
        // The cast truncates before scaling: an m_21233_() of 20.9 gives 20 * 0.2 = 4.0. This is
        // 20% where logCheck filters at 25%, so a logged check with health 4.5 out of 20 still
        // shows lowHealth=false.
        double lowHealth = (int) citizen.m_21233_() * 0.2;
        IJob<?> job = citizen.getCitizenJobHandler() == null ? null : citizen.getCitizenJobHandler().getColonyJob();
        Object retreatState = job != null && job.getWorkerAI() != null ? job.getWorkerAI().getState() : "no worker AI";

        ICitizenData data = citizen.getCitizenData();
        IBuilding building = data == null ? null : data.getWorkBuilding();
        String buildingInfo;
        if (building instanceof AbstractBuildingGuards guards) {
            // Squared distance to the centre of the building's ID position; a value above 20.0
            // counts as far.
            double distanceSquared = citizen.m_20238_(building.getID().m_252807_());
            buildingInfo = String.format("setting=%s | far=%s (distSqr %.1f)", guards.shallRetrieveOnLowHealth(), distanceSquared > 20.0D, distanceSquared);
        } else {
            buildingInfo = "building=" + (building == null ? "null" : building.getClass().getName()) + " (NOT AbstractBuildingGuards)";
        }

        // A missing colony is reported as research -1.0, which prints research=false.
        IColony colony = citizen.getCitizenColonyHandler().getColonyOrRegister();
        double retreatResearch = colony == null ? -1.0 : colony.getResearchManager().getResearchEffects().getEffectStrength(ResearchConstants.RETREAT);
        return String.format("hp %.2f/%.1f | lowHealth=%s (< %.1f) | %s | research=%s (%.1f) | state=%s", health, citizen.m_21233_(), health < lowHealth, lowHealth, buildingInfo, retreatResearch > 0.0D, retreatResearch, retreatState);
    }
}
