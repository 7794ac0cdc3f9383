/*
 * Plays blink animations on citizen entities that carry an expressive humanoid patch, and is
 * called once per living tick event. Each entity keeps a countdown in STATES. A negative count
 * seeds a random first delay, a positive count ticks down, and zero plays a weighted random blink
 * and sets the next countdown to that blink's length plus a gap. Weights and timing come from the
 * entry when it is a BlinkAnimation; otherwise the defaults apply.
 */
package net.seldaro.epic_colonies.api.managers;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.seldaro.epic_colonies.EpicColoniesConfigCommon;
import net.seldaro.epic_colonies.api.animation_types.BlinkAnimation;
import net.seldaro.epic_colonies.gameasset.patch.base.AbstractExpressiveHumanoidPatch;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class BlinkManager {

    /**
     * Blend time passed to playAnimationInClientSide for every blink this class plays.
     */
    private static final float TRANSITION_TIME = 0.05F;

    /**
     * Weak keys let an entity's countdown drop out of the map once nothing else holds that entity.
     */
    private static final Map<LivingEntity, BlinkState> STATES = new WeakHashMap<>();

    private static class BlinkState {
        // -1 means no blink has been scheduled yet
        int ticksUntilNextBlink = -1;
    }

    public static void manageBlinking(LivingTickEvent event) {
        if (EpicColoniesConfigCommon.DISABLE_BLINKING.get()) return;
        LivingEntity entity = event.getEntity();
        if (!entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof AbstractEntityCitizen citizen)) return;

        AbstractExpressiveHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(citizen, AbstractExpressiveHumanoidPatch.class);
        if (patch == null) return;
        List<AnimationAccessor<? extends StaticAnimation>> blinks = patch.getBlinkAnimations();
        if (blinks == null || blinks.isEmpty()) return;

        // State is created on the first tick that passes all the early returns above.
        BlinkState state = STATES.computeIfAbsent(entity, e -> new BlinkState());
        RandomSource random = entity.m_217043_();

        // Resetting to -1 rather than keeping the count means a fresh random delay is rolled when
        // the entity qualifies again, instead of a blink firing at once.
        if (!entity.m_6084_() || entity.m_5803_()) {
            state.ticksUntilNextBlink = -1;
            return;
        }

        if (state.ticksUntilNextBlink < 0) {
            // The first delay uses the first list entry's timing, so each new countdown starts
            // somewhere within one maximum interval.
            BlinkAnimation.Timing timing = timingOf(blinks.get(0));
            state.ticksUntilNextBlink = Mth.m_216271_(random, 0, timing.maxIntervalTicks());
            return;
        }

        if (state.ticksUntilNextBlink > 0) {
            state.ticksUntilNextBlink--;
            return;
        }

        AnimationAccessor<? extends StaticAnimation> chosen = weightedRandom(blinks, random);
        patch.playAnimationInClientSide(chosen, TRANSITION_TIME);

        BlinkAnimation.Timing timing = timingOf(chosen);
        // Blink length in ticks is the animation's total time times 20, but at least 1; for
        // example, 0.15 s gives 3 ticks.
        int blinkLength = Math.max(1, Mth.m_14167_(chosen.get().getTotalTime() * 20.0F));

        int gap;
        // A double blink uses a short gap with bounds 2 and 5 instead of the natural interval.
        if (random.m_188501_() < timing.doubleBlinkChance()) {
            gap = Mth.m_216271_(random, 2, 5);
        } else {
            gap = rollNaturalGap(random, timing.minIntervalTicks(), timing.maxIntervalTicks());
        }

        // Adding blinkLength means the gap counts from the end of this blink; for example, length
        // 3 with gap 40 waits 43 ticks.
        state.ticksUntilNextBlink = blinkLength + gap;
    }

    // Averaged and squared roll, biasing gaps toward the shorter end of the range
    private static int rollNaturalGap(RandomSource random, int min, int max) {
        // For example, min 20 and max 100 with two draws averaging 0.5 gives r = 0.25 and 20 +
        // round(0.25 * 80) = 40.
        if (max <= min) return min;
        float r = (random.m_188501_() + random.m_188501_()) * 0.5F;
        r = r * r;
        return min + Math.round(r * (max - min));
    }

    private static AnimationAccessor<? extends StaticAnimation> weightedRandom(List<AnimationAccessor<? extends StaticAnimation>> blinks, RandomSource random) {
        if (blinks.size() == 1) return blinks.get(0);

        float total = 0.0F;
        for (AnimationAccessor<? extends StaticAnimation> blink : blinks) {
            total += weightOf(blink);
        }
        // If every weight is zero, the pick is uniform over the list.
        if (total <= 0.0F) return blinks.get(random.m_188503_(blinks.size()));

        // For example, weights 1 and 3 give a total of 4; a dart of 2.0 becomes 1.0 after the
        // first entry and -2.0 after the second, so the second is chosen.
        float dart = random.m_188501_() * total;
        for (AnimationAccessor<? extends StaticAnimation> blink : blinks) {
            dart -= weightOf(blink);
            if (dart <= 0.0F) return blink;
        }
        // Reached only if float rounding leaves the dart just above zero after the last entry.
        return blinks.get(blinks.size() - 1);
    }

    private static float weightOf(AnimationAccessor<? extends StaticAnimation> accessor) {
        // Negative weights count as 0, and entries that are not a BlinkAnimation count as 1.
        return accessor.get() instanceof BlinkAnimation blink ? Math.max(0.0F, blink.getWeight()) : 1.0F;
    }

    private static BlinkAnimation.Timing timingOf(AnimationAccessor<? extends StaticAnimation> accessor) {
        return accessor.get() instanceof BlinkAnimation blink ? blink.getTiming() : BlinkAnimation.Timing.DEFAULT;
    }
}
