// Stand-in for MineColonies (colony mod): base of colony entities.
package com.minecolonies.api.entity.other;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class AbstractFastMinecoloniesEntity extends PathfinderMob {
    protected AbstractFastMinecoloniesEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
