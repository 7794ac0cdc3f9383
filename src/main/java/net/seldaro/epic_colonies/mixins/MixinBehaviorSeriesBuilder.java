/*
 * Stores an optional weight function on a behavior series builder until the series is built. The
 * MixinBehaviorSeries constructor hook reads it back through getWeightFunction and copies it into
 * the new series.
 */
package net.seldaro.epic_colonies.mixins;

import java.util.function.ToDoubleFunction;

import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

@Mixin(value = CombatBehaviors.BehaviorSeries.Builder.class, remap = false)
public abstract class MixinBehaviorSeriesBuilder implements IDynamicBehaviorWeight {

    /**
     * Stays null until set, and setting null clears it; either way the built series keeps its
     * fixed weight.
     */
    @Unique @Nullable private ToDoubleFunction<MobPatch<?>> epicColonies$weightFunction;

    @Override
    public void epicColonies$setWeightFunction(@Nullable ToDoubleFunction<MobPatch<?>> weightFunction) {
        this.epicColonies$weightFunction = weightFunction;
    }

    @Override
    @Nullable
    public ToDoubleFunction<MobPatch<?>> epicColonies$getWeightFunction() {
        return this.epicColonies$weightFunction;
    }
}
