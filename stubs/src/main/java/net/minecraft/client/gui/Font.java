// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: font.
package net.minecraft.client.gui;

public class Font {
}
