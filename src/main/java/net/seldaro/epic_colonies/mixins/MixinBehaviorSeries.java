/*
 * Gives each Epic Fight combat behavior series an optional weight function, evaluated against the
 * mob patch, in place of its fixed weight. The constructor hook copies the function from the
 * builder that MixinBehaviorSeriesBuilder extends. resolveWeight returns the function's value or
 * falls back to the fixed field. canBeSelected is forced to false when the function yields zero or
 * less, and MixinCombatBehaviors uses the same resolved value for the weighted pick.
 */
package net.seldaro.epic_colonies.mixins;

import java.util.function.ToDoubleFunction;

import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

@Mixin(value = CombatBehaviors.BehaviorSeries.class, remap = false)
public abstract class MixinBehaviorSeries implements IDynamicBehaviorWeight.Series {

    @Shadow @Final private float weight;

    /**
     * Null means the series behaves as before, with its fixed weight.
     */
    @Unique @Nullable private ToDoubleFunction<MobPatch<?>> epicColonies$weightFunction;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void epicColonies$copyWeightFunction(CombatBehaviors.BehaviorSeries.Builder<?> builder, CallbackInfo ci) {
        // The cast relies on the Builder implementing IDynamicBehaviorWeight through its mixin; a
        // builder with no function set leaves this null.
        this.epicColonies$weightFunction = ((IDynamicBehaviorWeight) builder).epicColonies$getWeightFunction();
    }

    @Inject(method = "canBeSelected", at = @At("HEAD"), cancellable = true)
    private void epicColonies$skipZeroWeight(MobPatch<?> mobpatch, CallbackInfoReturnable<Boolean> cir) {
        // Only series with a function are checked here. Otherwise the original canBeSelected runs
        // unchanged, so a function returning 0 for a given mob hides the series from that mob.
        if (this.epicColonies$weightFunction != null && epicColonies$resolveWeight(mobpatch) <= 0.0F) {
            cir.setReturnValue(false);
        }
    }

    @Override
    public float epicColonies$resolveWeight(MobPatch<?> mobpatch) {
        ToDoubleFunction<MobPatch<?>> function = this.epicColonies$weightFunction;
        // The double result is narrowed to float, so a function returning 2.5 gives 2.5F.
        return function == null ? this.weight : (float) function.applyAsDouble(mobpatch);
    }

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
