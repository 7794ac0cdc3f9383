/*
 * Humanoid patch base that routes hits, server ticks and motion choice through its own
 * CitizenGuardHandler, and supplies the animations blinking may pick. tryHurt gives the handler
 * first refusal. serverTick advances the handler after Epic Fight's own tick. updateMotion lets an
 * active guard override the composite motion chosen by the common update.
 */
package net.seldaro.epic_colonies.gameasset.patch.base;

import java.util.List;

import net.seldaro.epic_colonies.api.handlers.CitizenGuardHandler;
import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.living.LivingEvent;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.Faction;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/**
 * A humanoid patch that guards with its CitizenGuardHandler and blinks.
 */
public abstract class AbstractExpressiveHumanoidPatch<T extends PathfinderMob> extends HumanoidMobPatch<T> {
    /**
     * One handler per patch, built with this patch, holding the guard state that tryHurt,
     * serverTick and updateMotion share.
     */
    private final CitizenGuardHandler guardHandler = new CitizenGuardHandler(this);

    public AbstractExpressiveHumanoidPatch(Faction faction) {
        super(faction);
    }

    /**
     * Accepts every guard type here; a subclass overrides this to narrow which types the patch
     * allows.
     */
    public boolean canUseGuardType(CitizenGuardHandler.GuardType type) {
        return true;
    }

    /**
     * Subclasses may override this list, as BlinkTest does. The default List.of throws on a null
     * element, so it needs EpicColoniesAnimations.build to have filled BLINK first.
     */
    public List<AnimationAccessor<? extends StaticAnimation>> getBlinkAnimations() {
        return List.of(EpicColoniesAnimations.BLINK);
    }

    @Override
    public AttackResult tryHurt(DamageSource source, float amount) {
        // A blocked hit ends here; anything else takes Epic Fight's normal path.
        AttackResult blocked = this.guardHandler.tryBlock(source, amount);
        return blocked != null ? blocked : super.tryHurt(source, amount);
    }

    @Override
    public void serverTick(LivingEvent.LivingTickEvent event) {
        // The base tick runs first, so the handler's tick sees the entity state already updated
        // for this tick.
        super.serverTick(event);
        this.guardHandler.serverTick();
    }

    @Override
    public void updateMotion(boolean considerInaction) {
        this.commonAggressiveMobUpdateMotion(considerInaction);
        // An active guard replaces whatever the common update chose; GuardTest expects
        // BLOCK_SHIELD here for a citizen holding a shield.
        if (this.guardHandler.isGuarding()) {
            this.currentCompositeMotion = this.guardHandler.getCompositeMotion();
        }
    }
}
