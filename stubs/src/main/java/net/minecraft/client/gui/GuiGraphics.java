// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: GUI drawing, recorded as text lines with the pose translation applied.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Records each draw call as a text line instead of drawing, unlike Minecraft's GuiGraphics, and
 * the blit line leaves out the texture size.
 */
public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        float[] t = pose.last();
        calls.add("blit " + texture + " " + (x + (int) t[0]) + " " + (y + (int) t[1]) + " " + (int) u + " " + (int) v + " " + width + "x" + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        float[] t = pose.last();
        calls.add("fill " + (x1 + (int) t[0]) + " " + (y1 + (int) t[1]) + " " + (x2 + (int) t[0]) + " " + (y2 + (int) t[1]) + " z" + (int) t[2] + " " + Integer.toHexString(color));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        calls.add("tooltip " + text.getString() + " " + x + " " + y);
    }
}
