// Stand-in for MineColonies (colony mod): citizen inventory menu: the citizen's slots, then the player's 36.
package com.minecolonies.api.inventory.container;

import com.minecolonies.api.colony.ICitizen;
import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.colony.Colony;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerCitizenInventory extends AbstractContainerMenu {
    private final ICitizen citizen;
    private final int inventorySize;

    public ContainerCitizenInventory(int windowId, Inventory playerInventory, int colonyId, int citizenId) {
        // This stub passes no menu type, unlike MineColonies, which opens this menu through its
        // own registered menu type.
        super(null, windowId);
        Colony colony = Colony.BY_ID.get(colonyId);
        this.citizen = colony == null ? null : colony.getCivilian(citizenId);
        InventoryCitizen inventory = citizen == null ? null : citizen.getInventory();
        this.inventorySize = inventory == null ? 0 : inventory.getSlots();
        for (int i = 0; i < inventorySize; i++) {
            m_38897_(new SlotItemHandler(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        for (int i = 0; i < playerInventory.m_6643_(); i++) {
            m_38897_(new Slot(playerInventory, i, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
        }
    }

    public ICitizen getCitizenData() {
        return citizen;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index < inventorySize
                ? m_38903_(stack, inventorySize, this.f_38839_.size(), true)
                : m_38903_(stack, 0, inventorySize, false);
        if (!moved) {
            return ItemStack.f_41583_;
        }
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }
}
