// Stand-in for Minecraft 1.20.1 (host game): attribute modifier.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String m_22214_, double m_22218_, Operation m_22217_) {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
