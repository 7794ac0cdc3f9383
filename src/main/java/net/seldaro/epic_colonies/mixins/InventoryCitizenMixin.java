/*
 * Adds per-citizen state to InventoryCitizen: four cosmetic armor stacks, one offhand stack and a
 * byte of hidden-armor flags, all reached through the ICosmeticArmorHolder and
 * ICitizenOffhandHolder interfaces. The getters return the live lists, so the death and drop hooks
 * edit this state directly. The state is saved at the end of write and restored at the end of read
 * under three namespaced keys beside the inventory's own data.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.inventory.InventoryCitizen;

import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = InventoryCitizen.class, remap = false)
public abstract class InventoryCitizenMixin implements ICosmeticArmorHolder, ICitizenOffhandHolder {

    @Unique
    private static final String EC_COSMETIC_KEY = "epic_colonies:cosmetic_armor";

    @Unique
    private final NonNullList<ItemStack> ec$cosmetic = NonNullList.m_122780_(4, ItemStack.f_41583_);

    @Override
    public NonNullList<ItemStack> ec$getCosmeticArmor() {
        return ec$cosmetic;
    }

    @Override
    public ItemStack ec$getCosmeticArmorItemFromSlot(EquipmentSlot slot) {
        // Non-armor slots get f_41583_ instead of indexing the four-entry list.
        return slot.m_20743_() == EquipmentSlot.Type.ARMOR ? ec$cosmetic.get(slot.m_20749_()) : ItemStack.f_41583_;
    }

    // --- offhand -----------------------------------------------------------
    @Unique private static final String EC_OFFHAND_KEY = "epic_colonies:offhand";

    @Unique
    private final NonNullList<ItemStack> ec$offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);

    @Override
    public NonNullList<ItemStack> ec$getOffhand() {
        return ec$offhand;
    }

    // --- hide-armor flags (per armor slot) ----------------------------------
    @Unique
    private static final String EC_HIDDEN_KEY = "epic_colonies:hidden_armor";
    /** Bit (1 << armor slot index) set = this citizen's armor on that slot is hidden. */
    @Override
    public boolean ec$isArmorHidden(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.ARMOR
                && (ec$hiddenMask & (1 << slot.m_20749_())) != 0;
    }

    @Override
    public void ec$setArmorHidden(EquipmentSlot slot, boolean hidden) {
        if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) return;
        int bit = 1 << slot.m_20749_();
        // Example: for index 2 the bit is 4. Hiding on mask 1 gives 5, and unhiding on 5 gives 1
        // again, with the other bits left untouched.
        ec$hiddenMask = (byte) (hidden ? (ec$hiddenMask | bit) : (ec$hiddenMask & ~bit));
    }

    @Unique
    private byte ec$hiddenMask = 0;

    // --- persistence ---------------------------------------------------------
    @Inject(method = "write", at = @At("TAIL"))
    private void ec$write(CompoundTag tag, CallbackInfo ci) {
        ListTag list = new ListTag();
        // Slots whose stack reports m_41619_ are skipped, and each written entry carries its index
        // in a Slot byte. A citizen with one cosmetic at index 2 therefore saves a one-entry list.
        for (int i = 0; i < 4; i++) {
            if (!ec$cosmetic.get(i).m_41619_()) {
                CompoundTag t = new CompoundTag();
                t.m_128344_("Slot", (byte) i);
                list.add(ec$cosmetic.get(i).m_41739_(t));
            }
        }
        tag.m_128365_(EC_COSMETIC_KEY, list);
        // The offhand key is written only for a filled slot, so read falls back to f_41583_ when
        // the key is absent.
        if (!ec$offhand.get(0).m_41619_()) {
            tag.m_128365_(EC_OFFHAND_KEY, ec$offhand.get(0).m_41739_(new CompoundTag()));
        }
        tag.m_128344_(EC_HIDDEN_KEY, ec$hiddenMask);
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void ec$read(CompoundTag tag, CallbackInfo ci) {
        // Cosmetic slots are reset first because the saved list holds only the filled ones.
        // Without the reset, a slot emptied before saving would keep its old item after read.
        for (int i = 0; i < 4; i++) {
            ec$cosmetic.set(i, ItemStack.f_41583_);
        }
        // 10 = compound tag type
        for (Tag t : tag.m_128437_(EC_COSMETIC_KEY, 10)) {
            CompoundTag c = (CompoundTag) t;
            int s = c.m_128445_("Slot");
            // Slot values outside 0 to 3 are ignored rather than indexing past the list.
            if (s >= 0 && s < 4) {
                ec$cosmetic.set(s, ItemStack.m_41712_(c));
            }
        }
        ec$offhand.set(0, tag.m_128425_(EC_OFFHAND_KEY, 10)
                ? ItemStack.m_41712_(tag.m_128469_(EC_OFFHAND_KEY)) : ItemStack.f_41583_);
        ec$hiddenMask = tag.m_128445_(EC_HIDDEN_KEY);
    }
}
