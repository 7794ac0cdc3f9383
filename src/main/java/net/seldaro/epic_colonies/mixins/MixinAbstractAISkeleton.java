/*
 * Wraps every AI tick of a citizen worker in a CitizenActionContext. The HEAD hook opens the
 * context for this worker, and the RETURN hook closes it. If the tick recorded a placed position
 * (MixinBuildingStructureHandler does this through markPlaced), the RETURN hook plays the citizen
 * use animation through the worker's Epic Fight patch.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.core.entity.ai.workers.AbstractAISkeleton;

import net.seldaro.epic_colonies.api.helpers.CitizenActionContext;
import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = AbstractAISkeleton.class, remap = false)
public abstract class MixinAbstractAISkeleton {

    @Shadow
    @Final
    protected AbstractEntityCitizen worker;

    @Inject(method = "tick", at = @At("HEAD"))
    private void epicColonies$beginCitizenAction(CallbackInfo ci) {
        CitizenActionContext.begin(this.worker);
    }

    @Inject(method = "tick", at = @At("RETURN"))
    private void epicColonies$endCitizenAction(CallbackInfo ci) {
        // end() is called before the null checks, so the context opened at HEAD is finished on
        // each normal return even when nothing is played.
        BlockPos placedPos = CitizenActionContext.end();
        if (placedPos == null || this.worker == null) return;

        // The lookup yields null when the worker carries no CitizenEntityPatch, and then no
        // animation is played.
        CitizenEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this.worker, CitizenEntityPatch.class);
        if (patch != null) {
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_USE, 0.1F);
        }
    }
}
