// Stand-in for Minecraft 1.20.1 (host game): entity with level, position, movement, rotation, tick count, random and drops.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    public RandomSource f_19796_ = RandomSource.m_216327_();
    public final List<ItemStack> drops = new ArrayList<>();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Component m_7755_() {
        return Component.m_237113_(type.toString());
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /**
     * Ignores pitch and partialTick, so y is always 0, unlike Minecraft, whose view vector follows
     * pitch.
     */
    public Vec3 m_20252_(float partialTick) {
        double yaw = Math.toRadians(-yRot) - Math.PI;
        return new Vec3(Math.sin(yaw) * -1.0, 0.0, Math.cos(yaw) * -1.0);
    }

    public double m_20238_(Vec3 pos) {
        Vec3 d = position.m_82546_(pos);
        return d.m_82526_(d);
    }

    /**
     * Only collects the stack, unlike Minecraft, which spawns an item entity in the level.
     */
    public void m_19983_(ItemStack stack) {
        drops.add(stack);
    }

    public void m_8119_() {
        f_19797_++;
    }
}
