// Stand-in for Minecraft 1.20.1 (host game): liquid.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
}
