// Stand-in for Epic Fight (combat animation mod): damage source of an Epic Fight attack, with impact and animation.
package yesman.epicfight.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Impact and animation are stored as given; calculateImpact returns the stored value unchanged.
 */
public class EpicFightDamageSource extends DamageSource {
    private final float impact;
    private final AnimationAccessor<? extends StaticAnimation> animation;

    public EpicFightDamageSource(ResourceKey<DamageType> type, Set<TagKey<DamageType>> tags, Entity directEntity, Entity causingEntity,
                                 float impact, AnimationAccessor<? extends StaticAnimation> animation) {
        super(type, tags, directEntity, causingEntity);
        this.impact = impact;
        this.animation = animation;
    }

    public float calculateImpact() {
        return impact;
    }

    public AnimationAccessor<? extends StaticAnimation> getAnimation() {
        return animation;
    }
}
