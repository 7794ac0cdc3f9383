// Stand-in for Epic Fight (combat animation mod): damage type tags.
package yesman.epicfight.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class EpicFightDamageTypeTags {
    public static final TagKey<DamageType> GUARD_PUNCTURE = new TagKey<>(new ResourceLocation("epicfight", "guard_puncture"));
    public static final TagKey<DamageType> UNBLOCKALBE = new TagKey<>(new ResourceLocation("epicfight", "unblockable"));
}
