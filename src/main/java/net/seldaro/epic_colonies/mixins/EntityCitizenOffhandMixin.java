/*
 * Answers getItemBySlot for the offhand with the stack from CitizenOffhand.getOverride, unless
 * that stack reports m_41619_, in which case the original method runs. After dropEquipment
 * finishes, a server-side hook takes the stack held in the inventory's offhand list, clears that
 * list's slot 0 and spawns the stack at the citizen.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.offhand.CitizenOffhand;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports the assigned offhand override as the citizen's offhand item and drops
 * it together with the rest of the equipment.
 */
@Mixin(value = EntityCitizen.class, remap = false)
public abstract class EntityCitizenOffhandMixin {

    @Inject(method = "getItemBySlot", at = @At("HEAD"), cancellable = true, remap = true)
    private void ec$returnAssignedOffhand(EquipmentSlot slot, CallbackInfoReturnable<ItemStack> cir) {
        // Other slots fall through to the original getItemBySlot untouched.
        if (slot != EquipmentSlot.OFFHAND) return;
        ItemStack override = CitizenOffhand.getOverride((AbstractEntityCitizen) (Object) this);
        if (!override.m_41619_()) {
            cir.setReturnValue(override);
        }
    }

    @Inject(method = "dropEquipment", at = @At("TAIL"), remap = true)
    private void ec$dropAssignedOffhand(CallbackInfo ci) {
        AbstractEntityCitizen self = (AbstractEntityCitizen) (Object) this;
        // Server side only
        if (self.m_9236_().f_46443_) {
            return;
        }

        // Drop the assigned offhand item onto the ground like the rest of the equipment
        ICitizenData data = self.getCitizenData();
        if (data == null) {
            return;
        }
        if (!(data.getInventory() instanceof ICitizenOffhandHolder holder)) {
            return;
        }
        ItemStack stack = holder.ec$getOffhandItem();
        if (stack.m_41619_()) {
            return;
        }
        // Slot 0 is cleared before spawning so the item is not both dropped and kept in the
        // inventory, and markDirty then records the change.
        holder.ec$getOffhand().set(0, ItemStack.f_41583_);
        self.m_19983_(stack);
        data.getInventory().markDirty();
    }
}
