// Stand-in for Minecraft 1.20.1 (host game): blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new AirBlock();
}
