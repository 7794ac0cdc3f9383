/*
 * Reads colony research effect strengths for a citizen and looks up its colony job. Each lookup
 * returns 0, false or null when any link from citizen to handler to colony to research manager is
 * missing.
 */
package net.seldaro.epic_colonies.api.helpers;

import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenColonyHandler;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenJobHandler;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * MineColonies colony-research lookups.
 */
public final class CitizenResearch {

    private CitizenResearch() {}

    public static double getStrength(AbstractEntityCitizen citizen, ResourceLocation effect) {
        // Returns 0 for a null citizen or when m_9236_().m_5776_() is true, so only the other side
        // of that check reaches the research manager.
        if (citizen == null || citizen.m_9236_().m_5776_()) return 0;
        ICitizenColonyHandler colonyHandler = citizen.getCitizenColonyHandler();
        if (colonyHandler == null) return 0;
        IColony colony = colonyHandler.getColony();
        if (colony == null || colony.getResearchManager() == null) return 0;
        return colony.getResearchManager().getResearchEffects().getEffectStrength(effect);
    }

    public static boolean isUnlocked(AbstractEntityCitizen citizen, ResourceLocation effect) {
        // Any positive strength counts as unlocked, so a 0 from a missing colony reads as locked.
        return getStrength(citizen, effect) > 0;
    }

    @Nullable
    public static IJob<?> getJob(AbstractEntityCitizen citizen) {
        ICitizenJobHandler jobHandler = citizen.getCitizenJobHandler();
        return jobHandler == null ? null : jobHandler.getColonyJob();
    }
}
