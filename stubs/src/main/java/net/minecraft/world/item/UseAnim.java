// Stand-in for Minecraft 1.20.1 (host game): item use animation.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BLOCK
}
