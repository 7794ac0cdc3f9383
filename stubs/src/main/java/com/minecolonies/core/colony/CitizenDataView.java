// Stand-in for MineColonies (colony mod): client view of a citizen.
package com.minecolonies.core.colony;

import com.minecolonies.api.colony.ICitizen;
import com.minecolonies.api.inventory.InventoryCitizen;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class CitizenDataView implements ICitizen {
    private final InventoryCitizen inventory;

    public CitizenDataView(InventoryCitizen inventory) {
        this.inventory = inventory;
    }

    @Override
    public InventoryCitizen getInventory() {
        return inventory;
    }

    public ItemStack getDisplayArmor(EquipmentSlot slot) {
        return inventory.getArmorInSlot(slot);
    }
}
