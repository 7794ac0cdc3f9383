/*
 * Adds cosmetic armor and offhand slots, along with per-armor hide toggles, to the citizen
 * inventory screen. The constructor redirect keeps the screen's own size count from including the
 * added slots. renderBg draws the slot frames, and renderLabels draws the toggles. Clicks, hover
 * tests and tooltips all use the same toggle geometry from CosmeticArmorSlot. Each toggle's hidden
 * state is read from the citizen inventory when that inventory implements ICosmeticArmorHolder.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.colony.ICitizen;
import com.minecolonies.api.inventory.container.ContainerCitizenInventory;
import com.minecolonies.core.client.gui.containers.WindowCitizenInventory;

import net.seldaro.epic_colonies.cosmetic.CosmeticArmorSlot;
import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.CitizenOffhandSlot;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WindowCitizenInventory.class, remap = false)
public abstract class WindowCitizenInventoryMixin extends AbstractContainerScreen<ContainerCitizenInventory>
{
    @Unique
    private static final ResourceLocation EC$CITIZEN_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("minecolonies", "textures/gui/citizen_container.png");

    @Unique
    private static final int EC$TOGGLE_BORDER  = 0xFF0F0F0F;

    @Unique
    private static final int EC$TOGGLE_OFF     = 0xFF2C2C2C;

    @Unique
    private static final int EC$TOGGLE_ON      = 0xFFF0F0F0;

    protected WindowCitizenInventoryMixin(ContainerCitizenInventory menu, Inventory inv, Component title)
    {
        super(menu, inv, title);
    }

    /**
     * Replaces the size() call in the constructor so the count leaves out the cosmetic and offhand
     * slots. For example, if the list reports 45 and five menu slots are of those types, 40 is
     * returned.
     */
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/core/NonNullList;size()I"), remap = false)
    private int ec$excludeOurSlotsFromRowCount(NonNullList<?> items, ContainerCitizenInventory menu, Inventory inv, Component title)
    {
        int ours = 0;

        for (Slot slot : menu.f_38839_)
        {
            if (slot instanceof CosmeticArmorSlot || slot instanceof CitizenOffhandSlot)
                ours++;
        }

        return items.size() - ours;
    }

    @Inject(method = "renderBg", at = @At("TAIL"), remap = true)
    private void ec$drawCosmeticSlotFrames(GuiGraphics graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci)
    {
        for (int i = 0; i < CosmeticArmorSlot.ORDER.length; i++)
        {
            // The 18x18 frame starts one pixel up and left of each slot origin so it surrounds the
            // slot. The frame is cut from (0, 300) on a 350x350 sheet.
            int x = f_97735_ + CosmeticArmorSlot.START_X + i * CosmeticArmorSlot.SPACING - 1;
            int y = f_97736_ + CosmeticArmorSlot.START_Y - 1;
            graphics.m_280163_(EC$CITIZEN_TEXTURE, x, y, 0, 300, 18, 18, 350, 350);
        }

        // One extra frame outside the cosmetic row, around the offhand slot at (223, 115)
        // relative to the window.
        graphics.m_280163_(EC$CITIZEN_TEXTURE,
            f_97735_ + CitizenOffhandSlot.X - 1,
            f_97736_ + CitizenOffhandSlot.Y - 1,
            0, 300, 18, 18, 350, 350);
    }

    @Inject(method = "renderLabels", at = @At("TAIL"), remap = true)
    private void ec$drawHideToggles(GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo ci)
    {
        ICosmeticArmorHolder holder = ec$getCosmeticHolder();

        // Without a holder there is no hidden state to show, so no toggles are drawn.
        if (holder == null)
            return;

        // Raises depth by 250 inside a pushed pose so the toggles draw over earlier content. The
        // pose is popped afterwards so later label drawing is not offset.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 250);

        final int size = CosmeticArmorSlot.HIDE_BUTTON_SIZE;

        for (int i = 0; i < CosmeticArmorSlot.ORDER.length; i++)
        {
            final int x = CosmeticArmorSlot.hideButtonX(i);
            final int y = CosmeticArmorSlot.hideButtonY();
            final boolean hidden = holder.ec$isArmorHidden(CosmeticArmorSlot.ORDER[i]);

            // A full square in the border colour is drawn first. Insetting the fill by one pixel
            // then leaves a one-pixel outline.
            graphics.m_280509_(x, y, x + size, y + size, EC$TOGGLE_BORDER);
            graphics.m_280509_(x + 1, y + 1, x + size - 1, y + size - 1, hidden ? EC$TOGGLE_ON : EC$TOGGLE_OFF);
        }

        graphics.m_280168_().m_85849_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        // Only button 0 can hit a toggle, and only while the m_142621_() stack reports empty.
        // Otherwise the click falls through to normal slot handling.
        if (button == 0 && this.f_97732_.m_142621_().m_41619_())
        {
            EquipmentSlot slot = ec$getHoveredToggle(mouseX, mouseY);

            if (slot != null && this.f_96541_ != null && this.f_96541_.f_91074_ != null && this.f_96541_.f_91072_ != null)
            {
                int id = CosmeticArmorSlot.hideButtonId(slot);

                // The toggle id goes both to the local menu and through f_91072_, so both sides
                // can apply the same button id.
                this.f_97732_.m_6366_(this.f_96541_.f_91074_, id);
                this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, id);
                this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));

                // Returning true stops super from also treating the click as a slot click.
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY)
    {
        // The toggle tooltip replaces the default one. The early return skips super, so the two
        // never overlap.
        if (this.f_97732_.m_142621_().m_41619_())
        {
            EquipmentSlot slot = ec$getHoveredToggle(mouseX, mouseY);
            ICosmeticArmorHolder holder = ec$getCosmeticHolder();

            if (slot != null && holder != null)
            {
                graphics.m_280557_(this.f_96547_, ec$toggleTooltip(slot, holder.ec$isArmorHidden(slot)), mouseX, mouseY);
                return;
            }
        }

        super.m_280072_(graphics, mouseX, mouseY);
    }

    @Unique
    @Nullable
    private EquipmentSlot ec$getHoveredToggle(double mouseX, double mouseY)
    {
        if (ec$getCosmeticHolder() == null)
            return null;

        final int size = CosmeticArmorSlot.HIDE_BUTTON_SIZE;
        // Toggles are drawn in window-relative coordinates, so the mouse is shifted by the same
        // origin that renderBg adds.
        double localX = mouseX - this.f_97735_;
        double localY = mouseY - this.f_97736_;
        final int y = CosmeticArmorSlot.hideButtonY();

        // All toggles share one row, so y is checked once, as a half-open range. With y 20 and
        // size 6, localY 20 through 25.9 passes.
        if (localY < y || localY >= y + size)
            return null;

        for (int i = 0; i < CosmeticArmorSlot.ORDER.length; i++)
        {
            int x = CosmeticArmorSlot.hideButtonX(i);

            // Each toggle also spans a half-open range. If hideButtonX(0) is 10 and size is 6,
            // localX from 10 up to just under 16 returns ORDER[0].
            if (localX >= x && localX < x + size)
                return CosmeticArmorSlot.ORDER[i];
        }

        return null;
    }

    @Unique
    @Nullable
    private ICosmeticArmorHolder ec$getCosmeticHolder()
    {
        ICitizen citizen = this.f_97732_.getCitizenData();

        // The holder exists only when there is citizen data and its inventory implements
        // ICosmeticArmorHolder. Otherwise every toggle feature stays inactive.
        if (citizen != null && citizen.getInventory() instanceof ICosmeticArmorHolder holder)
            return holder;

        return null;
    }

    /**
     * Indexed by a slot's m_20749_ value, so the order of the names must match those values.
     */
    @Unique
    private static final String[] EC$PART_NAMES = {"Boots", "Leggings", "Chestplate", "Helmet"};

    @Unique
    private static Component ec$toggleTooltip(EquipmentSlot slot, boolean hidden)
    {
        String part = slot.m_20751_();
        // A slot whose m_20749_ value is outside 0 to 3 would index past this array.
        String partName = EC$PART_NAMES[slot.m_20749_()];
        // The label states what a click will do: a hidden piece offers "Show" and a visible one
        // offers "Hide". Each key carries an English fallback.
        return hidden
            ? Component.m_264568_("gui.epic_colonies.show_armor." + part, "Show " + partName)
            : Component.m_264568_("gui.epic_colonies.hide_armor." + part, "Hide " + partName);
    }
}
