package net.seldaro.epic_colonies.offhand;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Callers check for this with instanceof on citizen inventories, as with ICosmeticArmorHolder.
 */
public interface ICitizenOffhandHolder {

    NonNullList<ItemStack> ec$getOffhand();

    default ItemStack ec$getOffhandItem() {
        return ec$getOffhand().get(0);
    }
}
