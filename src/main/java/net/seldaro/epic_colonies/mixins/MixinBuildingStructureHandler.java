/*
 * Hooks successful block and entity placements in MineColonies' building structure handler. It
 * records the local position in CitizenActionContext and plays the citizen use animation on the
 * structure AI's worker. When the placement happens inside a worker tick wrapped by
 * MixinAbstractAISkeleton, that tick's end hook receives this position from
 * CitizenActionContext.end().
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.core.entity.ai.workers.AbstractEntityAIStructure;
import com.minecolonies.core.entity.ai.workers.util.BuildingStructureHandler;

import java.util.List;

import net.seldaro.epic_colonies.api.helpers.CitizenActionContext;
import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = BuildingStructureHandler.class, remap = false)
public abstract class MixinBuildingStructureHandler {

    @Shadow
    @Final
    private AbstractEntityAIStructure<?, ?> structureAI;

    /**
     * One handler serves both target methods, so each must take a BlockPos, a list of stacks and a
     * boolean, matching these parameters.
     */
    @Inject(method = {"triggerSuccess", "triggerEntitySuccess"}, at = @At("HEAD"))
    private void epicColonies$onStructurePlaced(BlockPos localPos, List<ItemStack> requiredItems, boolean placement, CallbackInfo ci) {
        // The position is marked before the worker checks, so it is recorded even when no
        // animation can be played.
        CitizenActionContext.markPlaced(localPos);
        epicColonies$playPlaceAnim();
    }

    @Unique
    private void epicColonies$playPlaceAnim() {
        // Both the AI and its worker may be absent, and each case skips the animation instead of
        // failing.
        if (this.structureAI == null || this.structureAI.getWorker() == null) return;

        CitizenEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this.structureAI.getWorker(), CitizenEntityPatch.class);
        if (patch != null) {
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_USE, 0.1F);
        }
    }
}
