// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public Minecraft f_96541_ = Minecraft.m_91087_();
    protected Font f_96547_ = f_96541_.f_91062_;
    protected final Component f_96539_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }
}
