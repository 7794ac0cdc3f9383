// Stand-in for Epic Fight (combat animation mod): living entity patch: animator, state, motions, held-item capabilities; sounds and knock-back are recorded.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    private final Animator animator = new Animator();
    private final EntityState state = new EntityState();
    public LivingMotion currentLivingMotion = LivingMotions.IDLE;
    public LivingMotion currentCompositeMotion = LivingMotions.IDLE;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<Float> knockBacks = new ArrayList<>();
    public final List<DamageSource> blockedAttacks = new ArrayList<>();
    public Entity lastAttackEntity;
    public float hurtTime;

    public Animator getAnimator() {
        return animator;
    }

    public EntityState getEntityState() {
        return state;
    }

    /**
     * Always null in this stub, whereas Epic Fight's patch gives the entity's current target.
     */
    public LivingEntity getTarget() {
        return null;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return EpicFightCapabilities.getItemStackCapability(hand == InteractionHand.MAIN_HAND ? original.m_21205_() : original.m_21206_());
    }

    /**
     * Both play methods only drive the local animator; unlike Epic Fight's synchronized play, no
     * packet reaches the other side.
     */
    public void playAnimationSynchronized(AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        animator.playAnimation(animation, transitionTime);
    }

    public void playAnimationInClientSide(AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        animator.playAnimation(animation, transitionTime);
    }

    public void playSound(SoundEvent sound, float minPitch, float maxPitch) {
        playedSounds.add(sound);
    }

    public void playSound(SoundEvent sound, float volume, float minPitch, float maxPitch) {
        playedSounds.add(sound);
    }

    public void knockBackEntity(Vec3 sourceLocation, float power) {
        knockBacks.add(power);
    }

    public void countHurtTime(float damageTaken) {
        hurtTime += damageTaken;
    }

    public void setLastAttackEntity(Entity entity) {
        this.lastAttackEntity = entity;
    }

    public void onAttackBlocked(DamageSource source, LivingEntityPatch<?> opponent) {
        blockedAttacks.add(source);
    }

    /**
     * Every hit counts as a success at its full amount unless a subclass overrides this, so
     * EntityEvents cancels an attack only through such an override.
     */
    public AttackResult tryHurt(DamageSource source, float amount) {
        return AttackResult.success(amount);
    }

    public void tick(LivingEvent.LivingTickEvent event) {
        if (isLogicalClient()) {
            clientTick(event);
        } else {
            serverTick(event);
        }
        updateMotion(true);
    }

    public void clientTick(LivingEvent.LivingTickEvent event) {
    }

    public void serverTick(LivingEvent.LivingTickEvent event) {
    }

    public abstract void updateMotion(boolean considerInaction);
}
