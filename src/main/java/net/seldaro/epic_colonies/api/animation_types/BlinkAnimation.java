/*
 * Extends an Epic Fight StaticAnimation with a weight and a Timing record, both set at
 * construction and read back through getters. Timing clamps its values as it is built. Every
 * constructor ends in the six-argument one, which hands the animation arguments to the superclass.
 */
package net.seldaro.epic_colonies.api.animation_types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

/**
 * StaticAnimation with blink config: a weight and timing parameters for randomized scheduling.
 */
public class BlinkAnimation extends StaticAnimation {
    /** Timing window for the next blink event. */
    public record Timing(int minIntervalTicks, int maxIntervalTicks, float doubleBlinkChance) {
        public static final Timing DEFAULT = new Timing(40, 240, 0.15F);

        public Timing {
            minIntervalTicks = Math.max(0, minIntervalTicks);
            // Runs after the minimum is clamped, so the maximum is never below the clamped
            // minimum; for example Timing(-5, -10, 2.0F) becomes (0, 0, 1.0F).
            maxIntervalTicks = Math.max(minIntervalTicks, maxIntervalTicks);
            doubleBlinkChance = Math.max(0.0F, Math.min(1.0F, doubleBlinkChance));
        }
    }

    /**
     * Stored as given with no clamping, unlike the Timing fields.
     */
    private final float weight;
    private final Timing timing;

    public BlinkAnimation(float weight, Timing timing,
                          float convertTime, boolean isRepeat,
                          AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor,
                          AssetAccessor<? extends Armature> armature) {
        super(convertTime, isRepeat, accessor, armature);
        this.weight = weight;
        this.timing = timing;
    }

    /** Convenience constructor: uses {@link Timing#DEFAULT}. */
    public BlinkAnimation(float weight, float convertTime, boolean isRepeat,
                          AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor,
                          AssetAccessor<? extends Armature> armature) {
        this(weight, Timing.DEFAULT, convertTime, isRepeat, accessor, armature);
    }

    /** Legacy constructor; the cooldown and motion arguments are ignored. */
    @Deprecated
    public BlinkAnimation(int weight, double legacyCooldown,
                          LivingMotion ignoredMotion,
                          float convertTime, boolean isRepeat,
                          AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor,
                          AssetAccessor<? extends Armature> armature) {
        // The int weight widens to float, so this builds the same animation as the five-argument
        // constructor with that weight.
        this(weight, Timing.DEFAULT, convertTime, isRepeat, accessor, armature);
    }

    public float getWeight() { return weight; }
    public Timing getTiming() { return timing; }
}
