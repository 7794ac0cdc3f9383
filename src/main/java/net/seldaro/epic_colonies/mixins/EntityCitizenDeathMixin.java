/*
 * Runs before a citizen's die. It moves the cosmetic armor stacks and the offhand stack stored on
 * its InventoryCitizen into the main inventory. Each stack goes in through
 * ItemHandlerHelper.insertItemStacked, and whatever does not fit is spawned at the citizen with
 * m_19983_.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;
import net.minecraft.core.NonNullList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityCitizen.class, remap = false)
public abstract class EntityCitizenDeathMixin {

    @Inject(method = "die", at = @At("HEAD"), remap = true)
    private void ec$moveCosmeticsIntoInventory(DamageSource source, CallbackInfo ci) {
        EntityCitizen self = (EntityCitizen) (Object) this;
        // Returns early when the level's f_46443_ is set, the same check the offhand drop hook
        // marks as server side only.
        if (self.m_9236_().f_46443_) {
            return;
        }
        ICitizenData data = self.getCitizenData();
        if (data == null) {
            return;
        }
        InventoryCitizen inv = data.getInventory();
        if (inv instanceof ICosmeticArmorHolder holder) {
            // This is the inventory's own list, so the set below clears the cosmetic slot itself.
            NonNullList<ItemStack> cosmetics = holder.ec$getCosmeticArmor();
            boolean changed = false;
            for (int i = 0; i < cosmetics.size(); i++) {
                ItemStack stack = cosmetics.get(i);
                if (stack.m_41619_()) {
                    continue;
                }
                // The slot is cleared before inserting, so the stack is never held in both the
                // cosmetic list and the main inventory.
                cosmetics.set(i, ItemStack.f_41583_);
                ItemStack leftover = ItemHandlerHelper.insertItemStacked(inv, stack, false);
                if (!leftover.m_41619_()) {
                    self.m_19983_(leftover);
                }
                changed = true;
            }
            // markDirty runs once after the loop, and only if at least one stack moved.
            if (changed) {
                inv.markDirty();
            }
        }
        if (inv instanceof ICitizenOffhandHolder offhandHolder) {
            ItemStack offHandStack = offhandHolder.ec$getOffhandItem();
            // This return ends the whole method, which works only because the offhand block is the
            // last step.
            if (offHandStack.m_41619_()) {return;}
            // Clear the offhand so the moved stack is not kept there as well
            offhandHolder.ec$getOffhand().set(0, ItemStack.f_41583_);
            // Same pattern as the cosmetic loop: insert into the main inventory and spawn any
            // leftover at the citizen.
            ItemStack leftover = ItemHandlerHelper.insertItemStacked(inv, offHandStack, false);
            if (!leftover.m_41619_()) {
                self.m_19983_(leftover);
            }
            inv.markDirty();
        }
    }
}
