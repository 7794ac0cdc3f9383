// Stand-in for MineColonies (colony mod): goal that toggles doors and gates at the entity's position.
package com.minecolonies.core.entity.ai.minimal;

import com.minecolonies.api.entity.other.AbstractFastMinecoloniesEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EntityAIInteractToggleAble extends Goal {
    protected AbstractFastMinecoloniesEntity entity;
    private final ToggleAble[] toggleAbles;

    public EntityAIInteractToggleAble(AbstractFastMinecoloniesEntity entity, ToggleAble... toggleAbles) {
        this.entity = entity;
        this.toggleAbles = toggleAbles;
    }

    /**
     * canUse always holds in this stub, unlike MineColonies, which first looks for a toggleable
     * block along the entity's path.
     */
    @Override
    public boolean m_8036_() {
        return true;
    }

    public void m_8037_() {
        BlockPos pos = new BlockPos((int) Math.floor(entity.m_20182_().f_82479_), (int) Math.floor(entity.m_20182_().f_82480_), (int) Math.floor(entity.m_20182_().f_82481_));
        BlockState state = entity.m_9236_().m_8055_(pos);
        for (ToggleAble toggleAble : toggleAbles) {
            if (toggleAble.isBlockToggleAble(state)) {
                toggleAble.toggleBlock(entity, state, entity.m_9236_(), pos);
            }
        }
    }

    public interface ToggleAble {
        boolean isBlockToggleAble(BlockState state);

        void toggleBlock(Entity entity, BlockState state, Level level, BlockPos pos);
    }
}
