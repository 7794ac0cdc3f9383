// Stand-in for MineColonies (colony mod): building.
package com.minecolonies.api.colony.buildings;

import net.minecraft.core.BlockPos;

public interface IBuilding {
    BlockPos getID();
}
