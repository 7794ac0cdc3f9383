/*
 * Epic Fight patch for MineColonies citizens in the villager faction. Its infantry AI adds an
 * attack goal and a target-chasing goal, both gated by the same isCombatSuppressed check. That
 * check reads the citizen's job state on every call. So when a guard's worker AI enters
 * GUARD_FLEE, both goals stand down together, and they open again once the AI leaves that state or
 * the job is removed.
 */
package net.seldaro.epic_colonies.gameasset.patch;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.statemachine.states.AIWorkerState;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import net.seldaro.epic_colonies.api.helpers.CitizenResearch;
import net.seldaro.epic_colonies.gameasset.ai.goal.GatedAnimatedAttackGoal;
import net.seldaro.epic_colonies.gameasset.ai.goal.GatedTargetChasingGoal;
import net.seldaro.epic_colonies.gameasset.patch.base.AbstractExpressiveHumanoidPatch;

import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * The patch Epic Fight attaches to MineColonies citizens.
 */
public class CitizenEntityPatch<T extends AbstractEntityCitizen> extends AbstractExpressiveHumanoidPatch<T> {

    public CitizenEntityPatch() {
        super(Factions.VILLAGER);
    }

    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        // When there is no motion builder for the held item, no combat goals are added at all, and
        // the citizen gets neither attack nor chase.
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = this.getHoldingItemWeaponMotionBuilder();
        if (builder != null) {
            // Attack is passed with 0 and chase with 1 to m_25352_ on f_21345_. The behaviours are
            // built from this patch once, here, and not rebuilt later.
            this.original.f_21345_.m_25352_(0, new GatedAnimatedAttackGoal<>(this, builder.build(this), this::isCombatSuppressed));
            this.original.f_21345_.m_25352_(1, new GatedTargetChasingGoal(this, this.original, 1.0D, true, this::isCombatSuppressed));
        }
    }

    /**
     * A fleeing guard neither attacks nor chases.
     */
    private boolean isCombatSuppressed() {
        IJob<?> job = CitizenResearch.getJob(this.original);
        // A missing job or a missing worker AI counts as not fleeing, so citizens without a job
        // are not suppressed.
        return job != null && job.getWorkerAI() != null && job.getWorkerAI().getState() == AIWorkerState.GUARD_FLEE;
    }
}
