/*
 * Brackets Level.setBlock with a HEAD hook and a RETURN hook that call CitizenActionContext's
 * enter and exit. Exit receives the position, the new state and setBlock's Boolean result, so a
 * placement that took effect can be told from one that did not. An exception thrown inside
 * setBlock skips the RETURN hook, and exit is then not called for that entry.
 */
package net.seldaro.epic_colonies.mixins;

import net.seldaro.epic_colonies.api.helpers.CitizenActionContext;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wraps every setBlock so CitizenActionContext can link placements to the citizen whose action is
 * open on this thread.
 */
@Mixin(Level.class)
public abstract class MixinLevel {

    @Inject(method = "setBlock", at = @At("HEAD"))
    private void epicColonies$enterSetBlock(BlockPos pos, BlockState state, int flags, int recursionLeft, CallbackInfoReturnable<Boolean> cir) {
        CitizenActionContext.enterSetBlock();
    }

    @Inject(method = "setBlock", at = @At("RETURN"))
    private void epicColonies$exitSetBlock(BlockPos pos, BlockState state, int flags, int recursionLeft, CallbackInfoReturnable<Boolean> cir) {
        // cir.getReturnValue() is the Boolean that setBlock itself returned.
        CitizenActionContext.exitSetBlock(pos, state, cir.getReturnValue());
    }
}
