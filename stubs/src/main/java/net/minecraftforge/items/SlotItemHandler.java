// Stand-in for Minecraft Forge 47 (mod loader): menu slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
        this.index = index;
    }

    @Override
    public ItemStack m_7993_() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        handler.setStackInSlot(index, stack);
    }

    @Override
    public void m_6654_() {
    }

    /**
     * Fixed at 64, while Forge asks the handler for its slot limit.
     */
    @Override
    public int m_6641_() {
        return 64;
    }
}
