/*
 * Checks that a behaviour series' weight function overrides its stored weight at each random pick.
 * The function is set through the IDynamicBehaviorWeight cast. series adds one series to a shared
 * builder. choose pins the citizen's random to a fixed roll and returns
 * selectRandomBehaviorSeries' index, or -1 when no series qualifies. The expectations match roll ×
 * total weight compared against cumulative weights.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.ToDoubleFunction;

import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors.BehaviorSeries;

/** J12: live weights of behaviour series decide whether and how often a series is chosen. */
class BehaviorWeightTest {
    private final EntityCitizen citizen = TestHost.citizen(false);
    private final MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(citizen, CitizenEntityPatch.class);
    private final CombatBehaviors.Builder<MobPatch<?>> behaviors = CombatBehaviors.builder();

    private void series(float stored, ToDoubleFunction<MobPatch<?>> live) {
        var series = BehaviorSeries.<MobPatch<?>>builder().weight(stored);
        ((IDynamicBehaviorWeight) series).epicColonies$setWeightFunction(live);
        behaviors.newBehaviorSeries(series);
    }

    private int choose(CombatBehaviors<MobPatch<?>> built, float roll) {
        // Replacing f_19796_ with a fixed roll makes each pick deterministic.
        citizen.f_19796_ = TestHost.fixedRandom(roll);
        return built.selectRandomBehaviorSeries();
    }

    @Test
    void randomChoiceUsesTheLiveWeightAtEachChoice() {
        // A one-element array lets the lambda see changes made after build.
        double[] live = {1};
        // The function returns 0 for any patch other than the one the combat behaviours are built
        // for.
        series(10, p -> p == patch ? live[0] : 0);
        series(3, null);
        var built = behaviors.build(patch);
        // live 1 + stored 3: a roll of 0.5 lands in the second series; stored 10 + 3 would pick the first
        assertEquals(1, choose(built, 0.5F));
        // Raising the live weight after build changes the next pick: total 103, and 0.5 × 103 =
        // 51.5 falls inside the first series' 100, so the weight is read at each choice, not
        // frozen at build.
        live[0] = 100;
        assertEquals(0, choose(built, 0.5F));
    }

    @Test
    void liveWeightOfZeroOrLessRulesTheSeriesOut() {
        series(10, p -> 0);
        // Stored weight 10 is ignored; with its only series weighted 0, even roll 0 returns -1.
        assertEquals(-1, choose(behaviors.build(patch), 0));
    }

    @Test
    void seriesWithoutWeightFunctionKeepTheirStoredWeights() {
        series(3, null);
        series(1, null);
        var built = behaviors.build(patch);
        // Weights 3 and 1, total 4: 0.7 × 4 = 2.8 is below 3, giving series 0; 0.8 × 4 = 3.2 is
        // not, giving series 1.
        assertEquals(0, choose(built, 0.7F));
        assertEquals(1, choose(built, 0.8F));
    }
}
