/*
 * Declares access to a holder's cosmetic armor stacks, the cosmetic item for one equipment slot,
 * and a per-slot flag for hiding armor.
 */
package net.seldaro.epic_colonies.cosmetic;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public interface ICosmeticArmorHolder {

    NonNullList<ItemStack> ec$getCosmeticArmor();

    ItemStack ec$getCosmeticArmorItemFromSlot(EquipmentSlot slot);

    /**
     * Reads the per-slot hidden flag that ec$setArmorHidden writes.
     */
    boolean ec$isArmorHidden(EquipmentSlot slot);

    void ec$setArmorHidden(EquipmentSlot slot, boolean hidden);
}
