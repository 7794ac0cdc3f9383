/*
 * Named accessors for the mod's three biped animations, each assigned by one nextAccessor call on
 * Epic Fight's builder when build runs.
 */
package net.seldaro.epic_colonies.gameasset;

import net.seldaro.epic_colonies.api.animation_types.BlinkAnimation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Armatures;

/**
 * The accessors stay null until Epic Fight's animation registry event runs build.
 */
public class EpicColoniesAnimations {
    public static AnimationManager.AnimationAccessor<StaticAnimation> CITIZEN_USE;
    public static AnimationManager.AnimationAccessor<StaticAnimation> CITIZEN_DIG;
    public static AnimationManager.AnimationAccessor<BlinkAnimation> BLINK;

    /**
     * Each call reassigns all three fields, so the accessors reflect the last builder passed in.
     */
    public static void build(AnimationManager.AnimationBuilder builder) {
        CITIZEN_USE = builder.nextAccessor("biped/living/citizen_use", a -> new StaticAnimation(0.1F, false, a, Armatures.BIPED));
        CITIZEN_DIG = builder.nextAccessor("biped/living/citizen_dig", a -> new StaticAnimation(0.05F, false, a, Armatures.BIPED));
        // BLINK is the sole entry of the default list that
        // AbstractExpressiveHumanoidPatch.getBlinkAnimations returns.
        BLINK = builder.nextAccessor("biped/living/blink", a -> new BlinkAnimation(1.0F, 0.05F, false, a, Armatures.BIPED));
    }
}
