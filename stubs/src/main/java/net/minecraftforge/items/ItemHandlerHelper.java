// Stand-in for Minecraft Forge 47 (mod loader): item handler helpers.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        // Matching stacks are filled first, then empty slots; what is left is returned.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
                ItemStack in = inventory.getStackInSlot(i);
                if (pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_()) {
                    stack = inventory.insertItem(i, stack, simulate);
                }
            }
        }
        return stack;
    }
}
