// Stand-in for Minecraft 1.20.1 (host game): air.
package net.minecraft.world.level.block;

public class AirBlock extends Block {
}
