/*
 * A menu slot holding one armor piece for a single equipment slot of the cosmetic container,
 * together with static layout helpers for the row of slots and their hide buttons. The container
 * index is the equipment slot's m_20749_ value. A hide button's id is that value plus
 * HIDE_BUTTON_ID_BASE, and slotFromHideButtonId maps an id back to the equipment slot.
 */
package net.seldaro.epic_colonies.cosmetic;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class CosmeticArmorSlot extends Slot {
    public static final int START_X = 170;
    public static final int START_Y = 98;
    public static final int SPACING = 18;

    /**
     * Left-to-right order of the slots in the row; hideButtonX takes an index into this array.
     */
    public static final EquipmentSlot[] ORDER = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    };

    public static final int HIDE_BUTTON_SIZE = 5;
    public static final int HIDE_BUTTON_ID_BASE = 7300;

    public static int hideButtonId(EquipmentSlot slot) {
        // For example, an equipment slot whose m_20749_ value is 2 gets id 7302.
        return HIDE_BUTTON_ID_BASE + slot.m_20749_();
    }

    public static @Nullable EquipmentSlot slotFromHideButtonId(int id) {
        int index = id - HIDE_BUTTON_ID_BASE;
        // Only offsets 0 to 3, the length of ORDER, map back; for example, 7304 or 7299 gives
        // null.
        if (index < 0 || index >= ORDER.length) return null;
        return EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, index);
    }

    public static int hideButtonX(int orderIndex) {
        // Sits one pixel left of the slot's left edge; for example, index 2 gives 170 + 36 - 1 =
        // 205.
        return START_X + orderIndex * SPACING - 1;
    }

    public static int hideButtonY() {
        return START_Y - 1;
    }

    private final EquipmentSlot equipmentSlot;

    public CosmeticArmorSlot(CosmeticArmorContainer container, EquipmentSlot equipmentSlot, int x, int y) {
        super(container, equipmentSlot.m_20749_(), x, y);
        this.equipmentSlot = equipmentSlot;
    }

    public EquipmentSlot getEquipmentSlot() {
        return equipmentSlot;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Empty stacks are refused, and a stack fits only if LivingEntity.m_147233_ puts it in
        // this slot's equipment slot.
        return LivingEntity.m_147233_(stack) == equipmentSlot;
    }

    @Override
    public int m_6641_() {
        return 1;
    }

    @Override
    public int m_5866_(ItemStack stack) {
        return 1;
    }

    @Override
    public @Nullable Pair<ResourceLocation, ResourceLocation> m_7543_() {
        ResourceLocation slotTexture = switch (equipmentSlot) {
            case HEAD -> InventoryMenu.f_39693_;
            case CHEST -> InventoryMenu.f_39694_;
            case LEGS -> InventoryMenu.f_39695_;
            // FEET and any other equipment slot fall through to this texture.
            default -> InventoryMenu.f_39696_;
        };
        return Pair.of(InventoryMenu.f_39692_, slotTexture);
    }
}
