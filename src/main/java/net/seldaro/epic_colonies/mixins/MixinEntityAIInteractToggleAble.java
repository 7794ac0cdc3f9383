/*
 * Plays a citizen "use" animation whenever MineColonies' toggle-able interaction AI toggles a
 * block. The hook fires just before each toggleBlock call inside tick. It looks up the entity's
 * Epic Fight citizen patch and, when one exists, plays the animation in synchronized form.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.other.AbstractFastMinecoloniesEntity;
import com.minecolonies.core.entity.ai.minimal.EntityAIInteractToggleAble;

import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = EntityAIInteractToggleAble.class, remap = false)
public abstract class MixinEntityAIInteractToggleAble {
    /**
     * The target AI's own entity field, i.e. the entity whose interaction triggers the animation.
     */
    @Shadow protected AbstractFastMinecoloniesEntity entity;

    /**
     * An INVOKE point injects before every toggleBlock call in tick, so each toggle plays the
     * animation once.
     */
    @Inject(
            method = "tick",
            at = @At(value = "INVOKE", target = "Lcom/minecolonies/core/entity/ai/minimal/EntityAIInteractToggleAble$ToggleAble;toggleBlock(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V", remap = false),
            remap = true
    )
    private void epicColonies$onOpenToggleAble(CallbackInfo ci) {
        CitizenEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this.entity, CitizenEntityPatch.class);
        // Entities without a citizen patch get null here and are skipped, so the toggle proceeds
        // without animation.
        if (patch != null)
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_USE, 0.1f);
    }
}
