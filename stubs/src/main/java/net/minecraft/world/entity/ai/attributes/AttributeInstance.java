// Stand-in for Minecraft 1.20.1 (host game): attribute value with modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashSet;
import java.util.Set;

public class AttributeInstance {
    private final Set<AttributeModifier> modifiers = new LinkedHashSet<>();
    private final double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.defaultValue();
    }

    public double m_22115_() {
        return baseValue;
    }

    public Set<AttributeModifier> m_22122_() {
        return modifiers;
    }

    /**
     * Same three steps as Minecraft, but the result is not clamped to the attribute's range.
     */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers) {
            base += m.m_22217_() == AttributeModifier.Operation.ADDITION ? m.m_22218_() : 0;
        }
        double value = base;
        for (AttributeModifier m : modifiers) {
            value += m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE ? base * m.m_22218_() : 0;
        }
        for (AttributeModifier m : modifiers) {
            value *= m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL ? 1 + m.m_22218_() : 1;
        }
        return value;
    }
}
