// Stand-in for MineColonies (colony mod): citizen tool use on blocks.
package com.minecolonies.core.util.citizenutils;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

public class CitizenItemUtils {
    public static void hitBlockWithToolInHand(AbstractEntityCitizen citizen, BlockPos pos) {
        hitBlockWithToolInHand(citizen, pos, false);
    }

    public static void hitBlockWithToolInHand(AbstractEntityCitizen citizen, BlockPos pos, boolean breakBlock) {
        if (breakBlock) {
            breakBlockWithToolInHand(citizen, pos);
        }
    }

    public static void breakBlockWithToolInHand(AbstractEntityCitizen citizen, BlockPos pos) {
        // Without breakBlock this stub does nothing, whereas MineColonies still swings the
        // citizen's arm and shows the hit on the block.
        citizen.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
