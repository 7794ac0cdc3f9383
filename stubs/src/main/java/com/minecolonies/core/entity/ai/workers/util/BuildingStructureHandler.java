// Stand-in for MineColonies (colony mod): the builder's structure handler; records each placement it is told of.
package com.minecolonies.core.entity.ai.workers.util;

import java.util.ArrayList;
import java.util.List;

import com.minecolonies.core.entity.ai.workers.AbstractEntityAIStructure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class BuildingStructureHandler {
    private final AbstractEntityAIStructure<?, ?> structureAI;
    public final List<BlockPos> placed = new ArrayList<>();

    public BuildingStructureHandler(AbstractEntityAIStructure<?, ?> structureAI) {
        this.structureAI = structureAI;
    }

    /**
     * Only records the position, ignoring requiredItems and placement; MineColonies also takes the
     * needed items from the builder.
     */
    public void triggerSuccess(BlockPos pos, List<ItemStack> requiredItems, boolean placement) {
        placed.add(pos);
    }

    public void triggerEntitySuccess(BlockPos pos, List<ItemStack> requiredItems, boolean placement) {
        placed.add(pos);
    }
}
