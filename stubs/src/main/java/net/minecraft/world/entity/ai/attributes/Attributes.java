// Stand-in for Minecraft 1.20.1 (host game): attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
}
