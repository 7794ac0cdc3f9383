package net.seldaro.epic_colonies.api.interfaces;

import java.util.function.ToDoubleFunction;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

/**
 * Attaches an optional per-instance weight function, evaluated against a
 * mob patch, to a behavior.
 */
public interface IDynamicBehaviorWeight
{
    /**
     * Null is accepted for the weight function.
     */
    void epicColonies$setWeightFunction(@Nullable ToDoubleFunction<MobPatch<?>> fn);

    /**
     * May return null when no weight function is attached.
     */
    @Nullable ToDoubleFunction<MobPatch<?>> epicColonies$getWeightFunction();

    /**
     * Behavior series that can resolve its weight for the supplied patch.
     */
    public static interface Series extends IDynamicBehaviorWeight
    {
        /**
         * Resolves to a float, while the attached function yields a double.
         */
        float epicColonies$resolveWeight(MobPatch<?> p);
    }
}
