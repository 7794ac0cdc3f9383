/*
 * Tests blinking by ticking citizens one at a time and recording the ticks on which the patch's
 * animator gained a played entry. client pins a citizen's random to a fixed roll and can swap in a
 * patch with its own blink animations. blink wraps a BlinkAnimation with a weight and Timing in a
 * bare accessor. The cases cover the random and fixed schedules, the double blink, the config
 * switch, the server side, a reset after sleep or death, Timing clamping and weighted choice.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.seldaro.epic_colonies.api.animation_types.BlinkAnimation;
import net.seldaro.epic_colonies.api.animation_types.BlinkAnimation.Timing;
import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;

import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** J7: client-side citizens blink on a random schedule through BlinkManager. */
class BlinkTest {
    @Test
    void clientCitizenBlinks() {
        EntityCitizen c = TestHost.citizen(true);
        blinkTicks(c, 242);
        // The citizen has the default patch, so the played animation must be the registered BLINK
        // from getBlinkAnimations.
        assertEquals(EpicColoniesAnimations.BLINK, patch(c).getAnimator().getPlayerFor(null).getAnimation());
    }

    @Test
    void doubleBlinkFollowsWithinTicksElseNaturalGap() {
        // Roll 0 takes the double-blink branch: first blink at tick 2, the second four ticks
        // later.
        assertEquals(List.of(2, 6), blinkTicks(client(0F), 6));
        // first delay 120, then 1 blink tick + gap 40 + 0.25 * 200
        assertEquals(List.of(122, 214), blinkTicks(client(0.5F), 214));
    }

    @Test
    void configOffOrServerSidePlaysNothing() {
        // The config value is static and shared, so it is saved here and restored in finally even
        // when the assertion fails.
        boolean old = EpicColoniesConfigCommon.DISABLE_BLINKING.get();
        EpicColoniesConfigCommon.DISABLE_BLINKING.set(true);
        try {
            // Roll 0 would blink at tick 2, yet nothing plays while disabled.
            assertEquals(List.of(), blinkTicks(client(0F), 20));
        } finally {
            EpicColoniesConfigCommon.DISABLE_BLINKING.set(old);
        }
        EntityCitizen server = TestHost.citizen(false);
        // Same roll 0 as above, so only the side check can explain the empty result.
        server.f_19796_ = TestHost.fixedRandom(0F);
        assertEquals(List.of(), blinkTicks(server, 20));
    }

    @Test
    void deadOrSleepingCitizenRestartsItsSchedule() {
        // Runs once per state (per the test name, true is sleeping and false is dead), each time
        // on a fresh citizen at roll 0.5, whose first blink would come at tick 122.
        for (boolean sleep : new boolean[] {true, false}) {
            EntityCitizen c = client(0.5F);
            // 100 ticks is short of that first blink, so the schedule is interrupted mid-wait.
            blinkTicks(c, 100);
            if (sleep) {
                c.m_5802_(new BlockPos(0, 0, 0));
            } else {
                c.m_21153_(0F);
            }
            // 300 ticks without a blink: the schedule does not run in either state.
            assertEquals(List.of(), blinkTicks(c, 300));
            c.m_5802_(null);
            c.m_21153_(20F);
            // The blink comes a full 122 ticks after recovery, so the schedule restarted from
            // scratch and did not resume with only 22 ticks left.
            assertEquals(List.of(122), blinkTicks(c, 122));
        }
    }

    @Test
    void timingClampsBoundsAndChance() {
        // Negative bounds become 0, and a chance above 1 becomes 1.
        assertEquals(new Timing(0, 0, 1F), new Timing(-5, -10, 2F));
        // A maximum below the minimum is raised to it (10 to 50), and a negative chance becomes 0.
        assertEquals(new Timing(50, 50, 0F), new Timing(50, 10, -1F));
    }

    @Test
    void fixedIntervalIsKept() {
        EntityCitizen c = client(0.9F, blink(1F, new Timing(60, 60, 0F)));
        // Equal 60-tick bounds and zero chance leave no randomness: after the first blink at 56,
        // each blink comes exactly 62 ticks after the previous one.
        assertEquals(List.of(56, 118, 180), blinkTicks(c, 200));
    }

    @Test
    void allZeroWeightsPickEvenly() {
        Timing now = new Timing(0, 0, 0F);
        // Both accessors have the same arguments but are distinct objects, and the assertion below
        // tells them apart by identity.
        AnimationAccessor<BlinkAnimation> first = blink(0F, now), second = blink(0F, now);
        for (float roll : new float[] {0.2F, 0.7F}) {
            EntityCitizen c = client(roll, first, second);
            // With a zero Timing, two ticks are enough for a blink to have played.
            blinkTicks(c, 2);
            // With all weights 0, a roll below 0.5 picks the first of the two and a higher roll
            // the second: an even split.
            assertEquals(roll < 0.5F ? first : second, patch(c).getAnimator().getPlayerFor(null).getAnimation());
        }
    }

    /** A client citizen with a fixed roll, and its own blink animations if given. */
    @SafeVarargs
    private static EntityCitizen client(float roll, AnimationAccessor<? extends StaticAnimation>... blinks) {
        EntityCitizen c = TestHost.citizen(true);
        c.f_19796_ = TestHost.fixedRandom(roll);
        if (blinks.length > 0) {
            // The anonymous patch supplies the given blinks. onConstructed binds it to the
            // citizen, and the put makes getEntityPatch return it in place of the default patch.
            CitizenEntityPatch<EntityCitizen> p = new CitizenEntityPatch<>() {
                @Override
                public List<AnimationAccessor<? extends StaticAnimation>> getBlinkAnimations() {
                    return List.of(blinks);
                }
            };
            p.onConstructed(c);
            EpicFightCapabilities.ENTITY_PATCHES.put(c, p);
        }
        return c;
    }

    private static AnimationAccessor<BlinkAnimation> blink(float weight, Timing timing) {
        // The accessor's registry name is null and get returns this single instance. assertEquals
        // on these anonymous accessors therefore compares identity.
        BlinkAnimation animation = new BlinkAnimation(weight, timing, 0F, false, null, Armatures.BIPED);
        return new AnimationAccessor<>() {
            @Override
            public BlinkAnimation get() {
                return animation;
            }

            @Override
            public ResourceLocation registryName() {
                return null;
            }
        };
    }

    /** The ticks (from 1) of n on which a blink was played. */
    private static List<Integer> blinkTicks(EntityCitizen c, int n) {
        List<Integer> ticks = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            // A blink is detected as growth of the animator's played list across one m_8119_ call.
            // Counting from 1 makes a reported tick equal the number of calls made so far.
            int before = patch(c).getAnimator().played.size();
            c.m_8119_();
            if (patch(c).getAnimator().played.size() > before) {
                ticks.add(i);
            }
        }
        return ticks;
    }

    private static CitizenEntityPatch<?> patch(EntityCitizen c) {
        // Looked up on every call, so a patch swapped in by client is the one used.
        return EpicFightCapabilities.getEntityPatch(c, CitizenEntityPatch.class);
    }
}
