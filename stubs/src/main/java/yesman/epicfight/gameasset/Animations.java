// Stand-in for Epic Fight (combat animation mod): Epic Fight's own animations used here.
package yesman.epicfight.gameasset;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    public static final AnimationAccessor<StaticAnimation> EMPTY_ANIMATION = of("empty");
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_SHIELD = of("biped/combat/hit_shield");
    public static final AnimationAccessor<StaticAnimation> BIPED_COMMON_NEUTRALIZED = of("biped/skill/guard_break1");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_HIT = of("biped/skill/guard_greatsword_hit");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_BREAK = of("biped/skill/guard_greatsword_break");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_GUARD_HIT = of("biped/skill/guard_uchigatana_hit");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_GUARD_HIT = of("biped/skill/guard_longsword_hit");
    public static final AnimationAccessor<StaticAnimation> SPEAR_GUARD_HIT = of("biped/skill/guard_spear_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_HIT = of("biped/skill/guard_sword_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_GUARD_HIT = of("biped/skill/guard_dualsword_hit");

    private static AnimationAccessor<StaticAnimation> of(String path) {
        // Each entry is a plain StaticAnimation with convert time 0, not the guard and hit
        // animation types Epic Fight itself uses for its guard-hit entries.
        return AnimationManager.register(new ResourceLocation("epicfight", path), a -> new StaticAnimation(0.0F, false, a, Armatures.BIPED));
    }
}
