// Stand-in for MineColonies (colony mod): citizen inventory window.
package com.minecolonies.core.client.gui.containers;

import com.minecolonies.api.inventory.container.ContainerCitizenInventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WindowCitizenInventory extends AbstractContainerScreen<ContainerCitizenInventory> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecolonies", "textures/gui/citizen_container.png");
    public final int inventoryRows;

    public WindowCitizenInventory(ContainerCitizenInventory menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.inventoryRows = (menu.m_38927_().size() - 36) / 9;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280163_(TEXTURE, f_97735_, f_97736_, 0, 0, 176, inventoryRows * 18 + 17, 350, 350);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
