package net.seldaro.epic_colonies.offhand;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The single offhand slot of a citizen.
 *
 * Accepts any non-empty item and shows the vanilla empty-shield icon when nothing is equipped.
 */
public class CitizenOffhandSlot extends Slot {

    /** Screen position of the slot. */
    public static final int X = 224;
    public static final int Y = 116;

    public CitizenOffhandSlot(final CitizenOffhandContainer container) {
        // Index 0 is the only slot the container's single-slot checks look at.
        super(container, 0, X, Y);
    }

    @Override
    public boolean m_5857_(final ItemStack stack) {
        // There is no item-type filter; only empty stacks are refused.
        return !stack.m_41619_();
    }

    @Nullable
    @Override
    public Pair<ResourceLocation, ResourceLocation> m_7543_() {
        return Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39697_);
    }
}
