/*
 * Makes Epic Fight's random combat series selection read each series' resolved weight for this mob
 * instead of the fixed weight field. As a result, weight functions attached through
 * MixinBehaviorSeries drive the weighted pick.
 */
package net.seldaro.epic_colonies.mixins;

import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

@Mixin(value = CombatBehaviors.class, remap = false)
public abstract class MixinCombatBehaviors {

    /**
     * This is the mob the behaviors belong to; it is handed to each weight function.
     */
    @Shadow @Final private MobPatch<?> mobpatch;

    // Only reads of the series weight are redirected
    @Redirect(method = "getRandomCombatBehaviorSeries",
            at = @At(value = "FIELD", opcode = Opcodes.GETFIELD, target = "Lyesman/epicfight/world/entity/ai/goal/CombatBehaviors$BehaviorSeries;weight:F"))
    private float epicColonies$readLiveWeight(CombatBehaviors.BehaviorSeries<?> series) {
        // The cast holds because MixinBehaviorSeries makes every BehaviorSeries implement Series.
        // A series without a function returns its stored weight, so its odds do not change.
        return ((IDynamicBehaviorWeight.Series) series).epicColonies$resolveWeight(this.mobpatch);
    }
}
