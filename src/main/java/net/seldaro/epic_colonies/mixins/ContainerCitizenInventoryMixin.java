/*
 * Extends the citizen inventory menu once its constructor has finished. It builds a
 * CosmeticArmorContainer and a CitizenOffhandContainer over the citizen's InventoryCitizen and
 * appends their slots at the end of the slot list. The index where those slots begin is kept in
 * ec$cosmeticStart, and the quickMoveStack redirect reports that index as the slot count. m_6366_
 * turns hide-button ids into toggles of the per-slot hidden flag stored on the inventory.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.colony.ICitizen;
import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.api.inventory.container.ContainerCitizenInventory;

import net.seldaro.epic_colonies.cosmetic.CosmeticArmorContainer;
import net.seldaro.epic_colonies.cosmetic.CosmeticArmorSlot;
import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.CitizenOffhandContainer;
import net.seldaro.epic_colonies.offhand.CitizenOffhandSlot;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the cosmetic armor slot group and the offhand slot to the citizen inventory
 * menu, the hide-armor toggle buttons, and keeps all of them out of shift-click routing.
 */
@Mixin(value = ContainerCitizenInventory.class, remap = false)
public abstract class ContainerCitizenInventoryMixin extends AbstractContainerMenu {

    @Shadow
    public abstract ICitizen getCitizenData();

    /**
     * Index of the first added slot. It stays -1 when the constructor returned before adding
     * slots, and in that case the redirect falls back to the real list size.
     */
    @Unique
    private int ec$cosmeticStart = -1;

    protected ContainerCitizenInventoryMixin(MenuType<?> type, int id) {
        super(type, id);
    }

    @Inject(
            method = "<init>(ILnet/minecraft/world/entity/player/Inventory;II)V",
            at = @At("TAIL")
    )
    private void ec$addCosmeticSlots(int windowId,
                                     Inventory playerInventory,
                                     int colonyId,
                                     int citizenId,
                                     CallbackInfo ci) {
        ICitizen citizen = getCitizenData();
        // Without citizen data or an inventory no slots are added and ec$cosmeticStart stays -1.
        if (citizen == null) {
            return;
        }

        InventoryCitizen inventory = citizen.getInventory();
        if (inventory == null) {
            return;
        }

        CosmeticArmorContainer container = new CosmeticArmorContainer(inventory);
        // Read before any slot is added, so it equals the index the first cosmetic slot receives.
        ec$cosmeticStart = this.f_38839_.size();

        // Cosmetic slots laid out in one row, 18px apart. Slot i sits at START_X + i * SPACING;
        // for example, the first three sit at 170, 188 and 206, all on row 98.
        for (int i = 0; i < CosmeticArmorSlot.ORDER.length; i++) {
            EquipmentSlot slot = CosmeticArmorSlot.ORDER[i];
            this.m_38897_(new CosmeticArmorSlot(container, slot,
                    CosmeticArmorSlot.START_X + i * CosmeticArmorSlot.SPACING, CosmeticArmorSlot.START_Y));
        }
        // The offhand slot is added after the cosmetic row, so it also sits at or beyond
        // ec$cosmeticStart and is kept out of shift-click routing as well.
        this.m_38897_(new CitizenOffhandSlot(new CitizenOffhandContainer(citizen, inventory)));
    }

    /**
     * Exclude the added slots from shift-click routing by ending the slot
     * range where they begin.
     */
    @Redirect(
            method = "quickMoveStack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/core/NonNullList;size()I"
            ),
            remap = true
    )
    private int ec$excludeCosmeticFromShiftClick(NonNullList<?> list) {
        // Every NonNullList.size() call inside quickMoveStack lands here. For example, with 50
        // slots before the additions, ec$cosmeticStart is 50, so ranges bounded by that size stop
        // before the added slots.
        return ec$cosmeticStart >= 0 ? ec$cosmeticStart : list.size();
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // Ids that slotFromHideButtonId does not map to an equipment slot go to the default
        // handling. Mapped ids flip that slot's hidden flag.
        EquipmentSlot slot = CosmeticArmorSlot.slotFromHideButtonId(id);
        if (slot == null) {
            return super.m_6366_(player, id);
        }
        ICitizen citizen = getCitizenData();
        if (citizen == null || !(citizen.getInventory() instanceof ICosmeticArmorHolder holder)) {
            // The press is refused when the citizen or its overlay-capable inventory is missing.
            return false;
        }
        holder.ec$setArmorHidden(slot, !holder.ec$isArmorHidden(slot));
        // The inventory is marked dirty because the flag lives in it and is saved by its write
        // method.
        citizen.getInventory().markDirty();
        return true;
    }
}
