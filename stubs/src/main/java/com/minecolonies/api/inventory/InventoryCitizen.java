// Stand-in for MineColonies (colony mod): citizen inventory: main stacks and worn armour, saved to NBT.
package com.minecolonies.api.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InventoryCitizen implements IItemHandler {
    private final NonNullList<ItemStack> mainInventory = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorInventory = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private boolean dirty;

    @Override
    public int getSlots() {
        return mainInventory.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return mainInventory.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        mainInventory.set(slot, stack);
        markDirty();
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack in = mainInventory.get(slot);
        if (!in.m_41619_() && !ItemStack.m_150942_(in, stack)) {
            return stack;
        }
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - in.m_41613_());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(in.m_41613_() + moved);
            setStackInSlot(slot, placed);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public ItemStack getArmorInSlot(EquipmentSlot slot) {
        return armorInventory.get(slot.m_20749_());
    }

    public void forceArmorStackToSlot(EquipmentSlot slot, ItemStack stack) {
        armorInventory.set(slot.m_20749_(), stack);
        markDirty();
    }

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void write(CompoundTag tag) {
        ListTag items = new ListTag();
        for (int i = 0; i < mainInventory.size(); i++) {
            if (!mainInventory.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128344_("Slot", (byte) i);
                items.add(mainInventory.get(i).m_41739_(item));
            }
        }
        tag.m_128365_("inventory", items);
    }

    public void read(CompoundTag tag) {
        mainInventory.replaceAll(stack -> ItemStack.f_41583_);
        for (Tag t : tag.m_128437_("inventory", 10)) {
            CompoundTag item = (CompoundTag) t;
            mainInventory.set(item.m_128445_("Slot"), ItemStack.m_41712_(item));
        }
    }
}
