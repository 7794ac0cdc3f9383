// Stand-in for Minecraft 1.20.1 (host game): damage type tags, named by their run-time names.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /**
     * Paths but is_projectile repeat field names, not vanilla tag ids.
     */
    public static final TagKey<DamageType> f_268738_ = tag("f_268738_");
    public static final TagKey<DamageType> f_268490_ = tag("f_268490_");
    public static final TagKey<DamageType> f_268415_ = tag("f_268415_");
    public static final TagKey<DamageType> f_268745_ = tag("f_268745_");
    public static final TagKey<DamageType> f_268524_ = tag("is_projectile");

    private static TagKey<DamageType> tag(String path) {
        return new TagKey<>(new ResourceLocation("minecraft", path));
    }
}
