/*
 * Runs guarding for one citizen patch. It picks a shield or weapon guard from the held items,
 * keeps that guard on a countdown, and decides whether an incoming hit is blocked. serverTick must
 * run each tick. It counts down the cooldown, refills guard points after a delay, starts any
 * queued guard, and ends the guard when the time runs out, the target is gone, the held items
 * change or the entity is busy. tryBlock is the damage entry point. It spends guard points, and
 * when they run out the guard breaks and a cooldown starts. When the citizen is not guarding,
 * tryBlock may instead queue a reactive guard that a later serverTick starts.
 */
package net.seldaro.epic_colonies.api.handlers;

import net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory;
import net.seldaro.epic_colonies.gameasset.patch.base.AbstractExpressiveHumanoidPatch;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

public class CitizenGuardHandler {

    public enum GuardType { NONE, WEAPON, SHIELD }

    /**
     * These tuning values are public, static and mutable, so a change applies to every handler at
     * once.
     */
    public static float MAX_GUARD_POINTS = 10.0F;
    public static float WEAPON_COST_MULTIPLIER = 1.0F;
    /**
     * A shield makes blocks cheaper. At impact 0.5 a block costs (1 + 0.5) * 0.6 = 0.9 points with
     * a shield and 1.5 points with a weapon.
     */
    public static float SHIELD_COST_MULTIPLIER = 0.6F;
    public static float BASE_BLOCK_COST = 1.0F;
    public static int REGEN_DELAY_TICKS = 40;
    /**
     * Refilling from 0 to MAX_GUARD_POINTS at 0.1 per tick takes 100 ticks, counted only once the
     * delay has passed.
     */
    public static float REGEN_PER_TICK = 0.1F;
    public static int GUARD_BREAK_COOLDOWN = 80;
    public static int SHIELD_DISABLE_COOLDOWN = 100;
    public static float REACTIVE_GUARD_CHANCE = 0.35F;

    private final AbstractExpressiveHumanoidPatch<?> patch;
    /**
     * NONE means not guarding. isGuarding and the cost, projectile and animation choices all read
     * this field.
     */
    private GuardType activeType = GuardType.NONE;
    private int guardTicks;
    private int queuedGuardTicks;
    private int cooldown;
    private float guardPoints = MAX_GUARD_POINTS;
    /**
     * It starts far in the past so that the regeneration delay has already passed for a new
     * handler.
     */
    private int lastBlockTick = -1000;

    public CitizenGuardHandler(AbstractExpressiveHumanoidPatch<?> patch) {
        this.patch = patch;
    }

    public boolean isGuarding() {
        return this.activeType != GuardType.NONE;
    }

    public GuardType getActiveType() {
        return this.activeType;
    }

    public float getGuardPoints() {
        return this.guardPoints;
    }

    /**
     * Returns null when not guarding, so callers must handle a missing composite motion.
     */
    public LivingMotion getCompositeMotion() {
        return switch (this.activeType) {
            case WEAPON -> LivingMotions.BLOCK;
            case SHIELD -> LivingMotions.BLOCK_SHIELD;
            default -> null;
        };
    }

    /**
     * A shield is recognised either by the item class or by the item capability's category. In
     * both cases the patch must also allow that guard type.
     */
    public GuardType getAvailableType() {
        PathfinderMob mob = this.patch.getOriginal();
        ItemStack offhand = mob.m_21206_();
        CapabilityItem offhandCap = this.patch.getHoldingItemCapability(InteractionHand.OFF_HAND);

        // A shield in the off hand takes precedence over weapon guarding
        if ((offhand.m_41720_() instanceof ShieldItem || offhandCap.getWeaponCategory() == CapabilityItem.WeaponCategories.SHIELD)
                && this.patch.canUseGuardType(GuardType.SHIELD)) {
            return GuardType.SHIELD;
        }

        CapabilityItem mainCap = this.patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        if (mainCap.getUseAnimation(this.patch) == UseAnim.BLOCK && this.patch.canUseGuardType(GuardType.WEAPON)) {
            return GuardType.WEAPON;
        }

        return GuardType.NONE;
    }

    /**
     * Precondition for any guard start: no cooldown, a usable guard type, and the entity neither
     * attacking nor hurt.
     */
    public boolean canStartGuard() {
        return this.cooldown <= 0 && this.getAvailableType() != GuardType.NONE
                && !this.patch.getEntityState().attacking() && !this.patch.getEntityState().hurt();
    }

    /**
     * Taking the max means a shorter request never cuts short a longer guard that is already
     * running. The type is read again from the current equipment on every start.
     */
    public boolean startGuard(int ticks) {
        if (!this.canStartGuard()) {
            return false;
        }
        this.activeType = this.getAvailableType();
        this.guardTicks = Math.max(this.guardTicks, ticks);
        return true;
    }

    /**
     * Several queue requests merge into the longest one. serverTick starts it later.
     */
    public void queueGuard(int ticks) {
        this.queuedGuardTicks = Math.max(this.queuedGuardTicks, ticks);
    }

    public void stopGuard() {
        this.activeType = GuardType.NONE;
        this.guardTicks = 0;
    }

    public void serverTick() {
        PathfinderMob mob = this.patch.getOriginal();
        if (this.cooldown > 0) {
            this.cooldown--;
        }
        // Guard points regenerate only after a delay since the last block
        if (mob.f_19797_ - this.lastBlockTick > REGEN_DELAY_TICKS && this.guardPoints < MAX_GUARD_POINTS) {
            this.guardPoints = Math.min(MAX_GUARD_POINTS, this.guardPoints + REGEN_PER_TICK);
        }
        // The queue is cleared only after a successful start. While starting is blocked, for
        // example during cooldown, the request waits.
        if (this.queuedGuardTicks > 0 && !this.isGuarding() && this.canStartGuard()) {
            this.startGuard(this.queuedGuardTicks);
            this.queuedGuardTicks = 0;
        }

        if (!this.isGuarding()) {
            return;
        }

        // This also ends the guard when the available type merely changes, for example when a
        // shield is equipped during a weapon guard.
        boolean lostWeapon = this.getAvailableType() != this.activeType;
        boolean busy = this.patch.getEntityState().attacking() || this.patch.getEntityState().hurt()
                || this.patch.getEntityState().knockDown();
        // The decrement is the first operand, so it happens on every guarding tick whatever the
        // other conditions are.
        if (--this.guardTicks <= 0 || this.patch.getTarget() == null || lostWeapon || busy) {
            this.stopGuard();
        }
    }

    /**
     * Returns null when the hit is not blocked, which leaves normal damage handling to the caller.
     * The reactive-guard roll happens only on that unguarded path and never blocks the current
     * hit.
     */
    public AttackResult tryBlock(DamageSource source, float amount) {
        if (!this.isGuarding()) {
            this.maybeReactiveGuard(source);
            return null;
        }

        Entity offender = getOffender(source);
        if (offender == null || !this.isBlockableSource(source) || !this.isInFront(source)) {
            return null;
        }

        PathfinderMob self = this.patch.getOriginal();
        boolean shield = this.activeType == GuardType.SHIELD;
        // These defaults apply to damage sources that are not Epic Fight sources.
        float impact = 0.5F;
        float knockback = 0.25F;

        if (source instanceof EpicFightDamageSource efSource) {
            if (efSource.m_269533_(EpicFightDamageTypeTags.GUARD_PUNCTURE)) {
                return null;
            }
            impact = efSource.calculateImpact();
            // Impact adds a tenth of itself to knockback, capped at 1. For example, impact 5
            // raises knockback from 0.25 to 0.75.
            knockback += Math.min(impact * 0.1F, 1.0F);
        }

        if (offender instanceof LivingEntity livingOffender) {
            knockback += EnchantmentHelper.m_44894_(livingOffender) * 0.1F;
        }

        // Example: a shield block at impact 2 costs 3 * 0.6 = 1.8. From 10 points, five blocks
        // leave 1.0, and the sixth drops the total to -0.8 and breaks the guard.
        float cost = (BASE_BLOCK_COST + impact) * (shield ? SHIELD_COST_MULTIPLIER : WEAPON_COST_MULTIPLIER);
        boolean axeDisablesShield = shield && offender instanceof LivingEntity attacker
                && attacker.m_21205_().canDisableShield(self.m_21206_(), self, attacker);

        // Points are spent, the regeneration timer is reset and knockback is applied before the
        // break check, so a breaking hit still does all three.
        this.guardPoints -= cost;
        this.lastBlockTick = self.f_19797_;
        this.patch.knockBackEntity(offender.m_20182_(), knockback);

        boolean guardBreak = this.guardPoints <= 0.0F || axeDisablesShield;
        if (guardBreak) {
            this.onGuardBreak(axeDisablesShield);
        } else {
            this.playBlockFeedback(offender, shield);
        }
        // Runs on both paths: even the hit that breaks the guard is reported and returned as
        // blocked.
        this.notifyBlocked(source, amount);
        return AttackResult.blocked(amount);
    }

    /**
     * The hit animation is looked up while activeType still holds the guard that took the hit.
     */
    private void playBlockFeedback(Entity offender, boolean shield) {
        if (shield) {
            this.patch.playSound(SoundEvents.f_12346_, -0.05F, 0.1F);
        } else {
            this.patch.playSound(EpicFightSounds.CLASH.get(), -0.05F, 0.1F);
            if (this.patch.getOriginal().m_9236_() instanceof ServerLevel serverLevel) {
                EpicFightParticles.HIT_BLUNT.get().spawnParticleWithArgument(serverLevel,
                        HitParticleType.FRONT_OF_EYES, HitParticleType.ZERO, this.patch.getOriginal(), offender);
            }
        }

        AnimationManager.AnimationAccessor<? extends StaticAnimation> hit = this.getGuardHitMotion();
        if (hit != null) {
            this.patch.playAnimationSynchronized(hit, 0.0F);
        }
    }

    /**
     * Points are forced to zero, so after the cooldown the guard refills from empty once the
     * regeneration delay passes. An axe-disabled shield uses the longer cooldown.
     */
    private void onGuardBreak(boolean byAxe) {
        // Chosen before stopGuard clears the active type that the choice depends on.
        AnimationManager.AnimationAccessor<? extends StaticAnimation> breakMotion = this.getGuardBreakMotion();
        this.stopGuard();
        this.guardPoints = 0.0F;
        this.cooldown = byAxe ? SHIELD_DISABLE_COOLDOWN : GUARD_BREAK_COOLDOWN;
        if (byAxe) {
            this.patch.playSound(SoundEvents.f_12347_, -0.05F, 0.1F);
        }
        this.patch.playSound(EpicFightSounds.NEUTRALIZE_MOBS.get(), 3.0F, 0.0F, 0.1F);
        this.patch.playAnimationSynchronized(breakMotion, 0.0F);
    }

    /**
     * The patch of source.m_7639_ records this citizen as its last attack target, and the patch of
     * source.m_7640_, if present, gets the onAttackBlocked callback.
     */
    private void notifyBlocked(DamageSource source, float amount) {
        this.patch.countHurtTime(amount);
        EpicFightCapabilities.getUnparameterizedEntityPatch(source.m_7639_(), LivingEntityPatch.class)
                .ifPresent(attacker -> attacker.setLastAttackEntity(this.patch.getOriginal()));
        LivingEntityPatch<?> directPatch = EpicFightCapabilities.getEntityPatch(source.m_7640_(), LivingEntityPatch.class);
        if (directPatch != null) {
            directPatch.onAttackBlocked(source, this.patch);
        }
    }

    private void maybeReactiveGuard(DamageSource source) {
        // Since this runs only while not guarding, activeType is NONE here, so isBlockableSource
        // rejects projectile sources and they never trigger a reactive guard.
        if (this.getAvailableType() == GuardType.NONE || this.cooldown > 0) {
            return;
        }
        // Chance to raise the guard for a short while after taking an unguarded hit
        if (getOffender(source) != null && this.isBlockableSource(source)) {
            if (this.patch.getOriginal().m_217043_().m_188501_() < REACTIVE_GUARD_CHANCE) {
                // The queued guard is 30 ticks plus a random value drawn with bound 30.
                this.queueGuard(30 + this.patch.getOriginal().m_217043_().m_188503_(30));
            }
        }
    }

    /**
     * Tagged damage such as unblockable or Epic Fight unblockable sources can never be guarded.
     * The final check depends on the current guard type.
     */
    protected boolean isBlockableSource(DamageSource source) {
        return !source.m_269533_(DamageTypeTags.f_268738_)
                && !source.m_269533_(EpicFightDamageTypeTags.UNBLOCKALBE)
                && !source.m_269533_(DamageTypeTags.f_268490_)
                && !source.m_269533_(DamageTypeTags.f_268415_)
                && !source.m_276093_(DamageTypes.f_268515_)
                && !source.m_269533_(DamageTypeTags.f_268745_)
                // Projectiles can only be blocked with a shield
                && (this.activeType == GuardType.SHIELD || !source.m_269533_(DamageTypeTags.f_268524_));
    }

    /**
     * A source without a position counts as not in front, so it is never blocked.
     */
    protected boolean isInFront(DamageSource source) {
        Vec3 sourcePos = source.m_7270_();
        if (sourcePos == null) {
            return false;
        }
        PathfinderMob self = this.patch.getOriginal();
        Vec3 view = self.m_20252_(1.0F);
        // Compare on the horizontal plane only
        view = view.m_82492_(0.0, view.f_82480_, 0.0).m_82541_();
        Vec3 toSource = sourcePos.m_82546_(self.m_20182_()).m_82541_();
        // A positive dot product means the source lies within 90 degrees of the facing direction.
        // A source directly behind gives a negative value and is not blocked.
        return toSource.m_82526_(view) > 0.0;
    }

    /**
     * Prefers source.m_7640_ and falls back to source.m_7639_. When both are null the result is
     * null and tryBlock does not block.
     */
    public static Entity getOffender(DamageSource source) {
        return source.m_7640_() == null ? source.m_7639_() : source.m_7640_();
    }

    /**
     * Shield guards always use the shield hit motion. Weapon guards choose a motion by main-hand
     * category, and any unlisted category uses the longsword motion.
     */
    protected AnimationManager.AnimationAccessor<? extends StaticAnimation> getGuardHitMotion() {
        if (this.activeType == GuardType.SHIELD) {
            return Animations.BIPED_HIT_SHIELD;
        }

        CapabilityItem cap = this.patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        WeaponCategory category = cap.getWeaponCategory();
        if (category == CapabilityItem.WeaponCategories.GREATSWORD) {
            return Animations.GREATSWORD_GUARD_HIT;
        }
        if (category == CapabilityItem.WeaponCategories.UCHIGATANA) {
            return Animations.UCHIGATANA_GUARD_HIT;
        }
        if (category == CapabilityItem.WeaponCategories.LONGSWORD || category == CapabilityItem.WeaponCategories.TACHI) {
            return Animations.LONGSWORD_GUARD_HIT;
        }
        if (category == CapabilityItem.WeaponCategories.SPEAR) {
            return Animations.SPEAR_GUARD_HIT;
        }
        if (category == CapabilityItem.WeaponCategories.AXE) {
            return Animations.SWORD_GUARD_HIT;
        }
        if (category == EpicColoniesWeaponCategory.DUAL_SWORDS) {
            return Animations.SWORD_DUAL_GUARD_HIT;
        }
        // A sword held in the two-hand style uses the dual-sword hit motion.
        if (category == CapabilityItem.WeaponCategories.SWORD) {
            return cap.getStyle(this.patch) == CapabilityItem.Styles.TWO_HAND
                    ? Animations.SWORD_DUAL_GUARD_HIT : Animations.SWORD_GUARD_HIT;
        }
        return Animations.LONGSWORD_GUARD_HIT;
    }

    /**
     * Only a weapon guard with a greatsword gets its own break motion. Every other case, shields
     * included, uses the common neutralized motion.
     */
    protected AnimationManager.AnimationAccessor<? extends StaticAnimation> getGuardBreakMotion() {
        CapabilityItem cap = this.patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        if (this.activeType == GuardType.WEAPON
                && cap.getWeaponCategory() == CapabilityItem.WeaponCategories.GREATSWORD) {
            return Animations.GREATSWORD_GUARD_BREAK;
        }
        return Animations.BIPED_COMMON_NEUTRALIZED;
    }
}
