/*
 * Runs at the head of getDisplayArmor on the client citizen view. It reads the overlay state from
 * the view's inventory through the ICosmeticArmorHolder interface that InventoryCitizenMixin adds.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.colony.CitizenDataView;

import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies the cosmetic/hidden armor overlay to the client view's getDisplayArmor,
 * so hidden slots show nothing and cosmetic items replace the underlying armor.
 */
@Mixin(value = CitizenDataView.class, remap = false)
public abstract class CitizenDataViewMixin {

    @Shadow
    public abstract InventoryCitizen getInventory();

    @Inject(method = "getDisplayArmor", at = @At("HEAD"), cancellable = true)
    private void ec$applyCosmeticAndHidden(EquipmentSlot slot, CallbackInfoReturnable<ItemStack> cir) {
        // An inventory without the overlay interface leaves the method to run normally, so the
        // original display armor is used.
        if (!(getInventory() instanceof ICosmeticArmorHolder holder)) {
            return;
        }
        // Hiding wins over a cosmetic: a hidden slot shows f_41583_ even when a cosmetic item is
        // set for it.
        if (holder.ec$isArmorHidden(slot)) {
            cir.setReturnValue(ItemStack.f_41583_);
            return;
        }
        ItemStack cosmetic = holder.ec$getCosmeticArmorItemFromSlot(slot);
        // With no cosmetic item the return value stays unset, so the underlying armor is shown.
        if (!cosmetic.m_41619_()) {
            cir.setReturnValue(cosmetic);
        }
    }
}
