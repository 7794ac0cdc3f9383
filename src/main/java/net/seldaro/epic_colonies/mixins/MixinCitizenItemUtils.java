/*
 * Starts the citizen dig animation whenever MineColonies has a citizen break or hit a block with
 * its tool, through three static HEAD injections into CitizenItemUtils. Each handler finds the
 * citizen's expressive humanoid patch and its animator, then inspects the base player returned by
 * getPlayerFor(null). CITIZEN_DIG is played, with a 0.05 transition, when that player is missing
 * or is running a different animation. Because of this, repeated hits while digging do not restart
 * the animation.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.core.util.citizenutils.CitizenItemUtils;

import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.patch.base.AbstractExpressiveHumanoidPatch;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = CitizenItemUtils.class, remap = false)
public class MixinCitizenItemUtils {

    /**
     * The trailing wildcard matches breakBlockWithToolInHand by name; the handler's citizen and
     * position parameters set which signature it fits.
     */
    @Inject(method = "breakBlockWithToolInHand*", at = @At("HEAD"), remap = false)
    private static void playBreakBlockAnim(AbstractEntityCitizen citizen, BlockPos pos, CallbackInfo ci) {
        // Citizens without this patch type return null and are skipped.
        AbstractExpressiveHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(citizen, AbstractExpressiveHumanoidPatch.class);
        if (patch == null) return;
        if (patch.getAnimator() == null) return;
        // If nothing is on the base layer yet, dig starts here. The check below then usually finds
        // CITIZEN_DIG already running and does not play it a second time.
        if (patch.getAnimator().getPlayerFor(null) == null)
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);

        // Compares the resolved animation objects through get(). A running idle loop, for example,
        // is replaced by the dig, but an active dig is left alone. If the player exists but has no
        // animation, nothing is played.
        if (patch.getAnimator().getPlayerFor(null) != null && patch.getAnimator().getPlayerFor(null).getAnimation() != null && patch.getAnimator().getPlayerFor(null).getAnimation().get() != EpicColoniesAnimations.CITIZEN_DIG.get())
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);
    }
    /**
     * The full descriptor pins the two-argument overload; the dig check is the same as in the
     * break handler.
     */
    @Inject(method = "hitBlockWithToolInHand(Lcom/minecolonies/api/entity/citizen/AbstractEntityCitizen;Lnet/minecraft/core/BlockPos;)V", at = @At("HEAD"), remap = false)
    private static void playHitBlockAnim(AbstractEntityCitizen citizen, BlockPos pos, CallbackInfo ci) {
        AbstractExpressiveHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(citizen, AbstractExpressiveHumanoidPatch.class);
        if (patch == null) return;
        if (patch.getAnimator() == null) return;
        if (patch.getAnimator().getPlayerFor(null) == null)
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);

        if (patch.getAnimator().getPlayerFor(null) != null && patch.getAnimator().getPlayerFor(null).getAnimation() != null && patch.getAnimator().getPlayerFor(null).getAnimation().get() != EpicColoniesAnimations.CITIZEN_DIG.get())
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);
    }
    /**
     * This descriptor ends in Z)V, selecting the overload with the extra boolean; the dig logic is
     * identical.
     */
    @Inject(method = "hitBlockWithToolInHand(Lcom/minecolonies/api/entity/citizen/AbstractEntityCitizen;Lnet/minecraft/core/BlockPos;Z)V", at = @At("HEAD"), remap = false)
    private static void playHitBlockAnim(AbstractEntityCitizen citizen, BlockPos pos, boolean breakBlock, CallbackInfo ci) {
        AbstractExpressiveHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(citizen, AbstractExpressiveHumanoidPatch.class);
        if (patch == null) return;
        if (patch.getAnimator() == null) return;
        if (patch.getAnimator().getPlayerFor(null) == null)
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);

        if (patch.getAnimator().getPlayerFor(null) != null && patch.getAnimator().getPlayerFor(null).getAnimation() != null && patch.getAnimator().getPlayerFor(null).getAnimation().get() != EpicColoniesAnimations.CITIZEN_DIG.get())
            patch.playAnimationSynchronized(EpicColoniesAnimations.CITIZEN_DIG, 0.05F);
    }


}
