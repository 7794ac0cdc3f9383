// Stand-in for Minecraft 1.20.1 (host game): block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_7949_() {
        return this;
    }

    public Vec3 m_252807_() {
        return new Vec3(x + 0.5, y + 0.5, z + 0.5);
    }
}
