package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import net.seldaro.epic_colonies.offhand.CitizenOffhand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Locks the citizen's offhand slot while an assigned offhand override is present:
 * only the override stack itself may be written into it.
 */

@Mixin(value = AbstractEntityCitizen.class, remap = false)
public abstract class AbstractEntityCitizenOffhandMixin {

    /**
     * Runs before setItemSlot, so cancelling here stops the write entirely. Slots other than
     * OFFHAND pass through untouched.
     */
    @Inject(method = "setItemSlot", at = @At("HEAD"), cancellable = true, remap = true)
    private void ec$lockOffhand(EquipmentSlot slot, ItemStack stack, CallbackInfo ci) {
        if (slot != EquipmentSlot.OFFHAND) return;
        AbstractEntityCitizen self = (AbstractEntityCitizen) (Object) this;
        ItemStack override = CitizenOffhand.getOverride(self);
        // This compares references, not contents. Only the exact override instance gets through,
        // so an equal copy written into the offhand is still rejected.
        if (!override.m_41619_() && stack != override) {
            ci.cancel();
        }
    }
}
