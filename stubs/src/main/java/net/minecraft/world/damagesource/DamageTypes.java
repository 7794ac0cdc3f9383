// Stand-in for Minecraft 1.20.1 (host game): damage type keys.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268566_ = new ResourceKey<>(new ResourceLocation("mob_attack"));
    /**
     * Path copies the field name; no vanilla id.
     */
    public static final ResourceKey<DamageType> f_268515_ = new ResourceKey<>(new ResourceLocation("f_268515_"));
}
