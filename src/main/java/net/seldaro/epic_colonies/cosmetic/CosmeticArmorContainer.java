/*
 * Presents a citizen inventory's cosmetic armor list as a Container, so menu slots read and write
 * that list directly. The inventory must implement ICosmeticArmorHolder or the constructor's cast
 * fails. Setting, removing and clearing items call m_6596_, which marks the citizen inventory
 * dirty so the change is kept.
 */
package net.seldaro.epic_colonies.cosmetic;

import com.minecolonies.api.inventory.InventoryCitizen;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CosmeticArmorContainer implements Container {
    private final InventoryCitizen inventory;
    private final NonNullList<ItemStack> items;

    public CosmeticArmorContainer(InventoryCitizen inventory) {
        this.inventory = inventory;
        // The list is the holder's own, so writes here change the citizen's cosmetic armor itself.
        this.items = ((ICosmeticArmorHolder) inventory).ec$getCosmeticArmor();
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : items) {
            if (!s.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack out = ContainerHelper.m_18969_(items, slot, amount);
        // The inventory is marked dirty only when something was actually taken out.
        if (!out.m_41619_()) {
            m_6596_();
        }
        return out;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        m_6596_();
    }

    @Override
    public int m_6893_() {
        // Each cosmetic slot holds at most one item.
        return 1;
    }

    public void m_6596_() {
        inventory.markDirty();
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.f_41583_);
        }
        m_6596_();
    }
}
