/*
 * Tests a citizen's guarding through its patch's CitizenGuardHandler: reactive guards, blocking
 * from the front, guard-point costs, regeneration, break cooldowns and the hit and break
 * animations. guard builds a server citizen at the origin facing +Z with the given hands. foe
 * places attackers in front (positive z) or behind (negative z). lands applies 2 damage and
 * reports whether the hit got through. The numbers show 10 points at start: a shield block costs
 * 0.9, a weapon block 1.5, and points regenerate by 0.1 per tick.
 */
package net.seldaro.epic_colonies;

import static net.minecraft.world.item.Item.AIR;
import static net.seldaro.epic_colonies.TestHost.fixedRandom;
import static net.seldaro.epic_colonies.TestHost.hit;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.Styles.*;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.seldaro.epic_colonies.api.handlers.CitizenGuardHandler;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.*;
import yesman.epicfight.world.damagesource.*;

/** J6: a citizen guards through its patch's CitizenGuardHandler. */
class GuardTest {
    private static final Item SHIELD = new ShieldItem("test:shield");
    /**
     * A damage source with no direct or causing entity, so there is neither an offender nor a
     * source position.
     */
    private static final DamageSource NO_OFFENDER = new DamageSource(DamageTypes.f_268566_, Set.of(), null, null);
    private final List<Item> weapons = new ArrayList<>();

    @AfterEach
    void forgetWeapons() {
        // ITEM_CAPABILITIES is static, so each test's weapon items are removed from it afterwards.
        weapons.forEach(EpicFightCapabilities.ITEM_CAPABILITIES::remove);
    }

    @Test
    void reactiveGuardThenBlocksFromFront() {
        EntityCitizen c = guard(AIR, SHIELD), foe = foe(2);
        // Roll 0 lets the first hit, which lands, queue a reactive guard.
        c.f_19796_ = fixedRandom(0F);
        assertTrue(lands(c, hit(foe)));
        // One tick starts that guard with the shield motion.
        c.m_8119_();
        assertEquals(LivingMotions.BLOCK_SHIELD, patch(c).currentCompositeMotion);
        assertFalse(lands(c, hit(foe)));
        // The second hit is blocked: health stays 20 − 2 = 18 from the first hit, and points drop
        // from 10 to 9.1.
        assertEquals(18F, c.m_21223_());
        assertEquals(9.1F, handler(c).getGuardPoints(), 1E-4);
    }

    @Test
    void reactiveGuardNeedsLowRollAndOffender() {
        EntityCitizen c = guard(AIR, SHIELD);
        // The default 0.99 roll queues nothing even with an offender; roll 0 with no offender also
        // queues nothing.
        assertTrue(lands(c, hit(foe(2))));
        c.f_19796_ = fixedRandom(0F);
        assertTrue(lands(c, NO_OFFENDER));
        c.m_8119_();
        assertFalse(handler(c).isGuarding());
    }

    @Test
    void shieldTakesPrecedenceAndCostsLessThanWeapon() {
        Item sword = sword();
        EntityCitizen w = guard(sword, AIR), s = guard(sword, SHIELD);
        for (EntityCitizen c : List.of(w, s)) {
            // With the shield in the offhand the shield block applies: 0.9 cost and the shield
            // sound, against 1.5 and the clash sound for the bare sword.
            handler(c).startGuard(100);
            assertFalse(lands(c, hit(foe(2))));
        }
        assertEquals(8.5F, handler(w).getGuardPoints(), 1E-4);
        assertEquals(List.of(EpicFightSounds.CLASH.get()), patch(w).playedSounds);
        assertEquals(9.1F, handler(s).getGuardPoints(), 1E-4);
        assertEquals(List.of(SoundEvents.f_12346_), patch(s).playedSounds);
    }

    @Test
    void seventhWeaponBlockBreaksGuardFor80Ticks() {
        EntityCitizen c = guard(sword(), AIR), foe = foe(2);
        CitizenGuardHandler h = handler(c);
        h.startGuard(1000);
        // Six 1.5-point blocks leave 1 point, and the seventh empties the rest, breaking the guard
        // with the neutralize sound.
        for (int i = 0; i < 7; i++) {
            assertFalse(lands(c, hit(foe)));
        }
        assertEquals(0F, h.getGuardPoints());
        assertTrue(patch(c).playedSounds.contains(EpicFightSounds.NEUTRALIZE_MOBS.get()));
        // a hit during the cooldown lands and queues no reactive guard
        c.f_19796_ = fixedRandom(0F);
        assertTrue(lands(c, hit(foe)));
        // The cooldown is 80 ticks: at 79 a guard still cannot start, at 80 it can, and the queued
        // guard from the hit during the cooldown does not appear.
        tick(c, 79);
        assertFalse(h.canStartGuard());
        tick(c, 1);
        assertTrue(h.canStartGuard());
        assertFalse(h.isGuarding());
    }

    @Test
    void axeBreaksShieldFor100TicksQueuedGuardWaits() {
        EntityCitizen c = guard(AIR, SHIELD);
        CitizenGuardHandler h = handler(c);
        c.f_19796_ = fixedRandom(0F);
        assertTrue(lands(c, hit(foe(2))));
        h.startGuard(1000);
        // The axeman stands at z = 2, in front. His hit is blocked, yet it breaks the shield
        // guard: guarding ends, points fall to 0 and the shield-break sound plays.
        EntityCitizen axeman = guard(new AxeItem("test:axe"), AIR);
        axeman.m_6034_(0, 0, 2);
        assertFalse(lands(c, hit(axeman)));
        assertFalse(h.isGuarding());
        assertEquals(0F, h.getGuardPoints());
        assertTrue(patch(c).playedSounds.contains(SoundEvents.f_12347_));
        // The queued reactive guard waits out the 100-tick break and starts on exactly the 100th
        // tick.
        tick(c, 99);
        assertFalse(h.isGuarding());
        tick(c, 1);
        assertTrue(h.isGuarding());
    }

    @Test
    void punctureBypassesImpactRaisesCostAndKnockback() {
        EntityCitizen c = guard(sword(), AIR), foe = foe(2);
        CitizenGuardHandler h = handler(c);
        h.startGuard(100);
        // A GUARD_PUNCTURE hit gets through and costs no guard points.
        assertTrue(lands(c, efHit(foe, 2F, Set.of(EpicFightDamageTypeTags.GUARD_PUNCTURE))));
        assertEquals(10F, h.getGuardPoints());
        // An Epic Fight hit with impact 2 costs 3 points, twice the plain hit's 1.5, and records a
        // 0.45 knockback.
        assertFalse(lands(c, efHit(foe, 2F, Set.of())));
        assertEquals(7F, h.getGuardPoints(), 1E-4);
        assertEquals(0.45F, patch(c).knockBacks.get(0), 1E-4);
    }

    @Test
    void projectilesAreBlockedByShieldsOnly() {
        EntityCitizen w = guard(sword(), AIR), s = guard(AIR, SHIELD);
        handler(w).startGuard(100);
        handler(s).startGuard(100);
        // The f_268524_ tag marks these hits as projectiles: the sword guard lets them through and
        // the shield guard blocks them.
        assertTrue(lands(w, hit(foe(2), DamageTypeTags.f_268524_)));
        assertFalse(lands(s, hit(foe(2), DamageTypeTags.f_268524_)));
    }

    @Test
    void hitsFromBehindOrWithoutOffenderOrPositionLand() {
        EntityCitizen c = guard(sword(), AIR);
        handler(c).startGuard(100);
        // A foe at z = −2 is behind a citizen facing +Z.
        assertTrue(lands(c, hit(foe(-2))));
        assertTrue(lands(c, NO_OFFENDER));
        // no direct entity: no source position, taken as from behind
        assertTrue(lands(c, new DamageSource(DamageTypes.f_268566_, Set.of(), null, foe(2))));
    }

    @Test
    void pointsRegenerateOnlyAfterDelay() {
        EntityCitizen c = guard(sword(), AIR);
        CitizenGuardHandler h = handler(c);
        h.startGuard(100);
        // The block costs 1.5, leaving 8.5.
        lands(c, hit(foe(2)));
        // Forty ticks pass without regeneration; the 41st adds 0.1. The extra 100 ticks cap points
        // at 10, which the 14 ticks needed from 8.6 fall well within.
        tick(c, 40);
        assertEquals(8.5F, h.getGuardPoints(), 1E-4);
        tick(c, 1);
        assertEquals(8.6F, h.getGuardPoints(), 1E-4);
        tick(c, 100);
        assertEquals(10F, h.getGuardPoints());
    }

    @Test
    void hitAndBreakAnimationsFollowCategoryAndStyle() {
        // Impact 0 plays the category's guard-hit animation and impact 20 its guard break. A
        // shield with impact 20 plays the common neutralized animation instead. A two-handed sword
        // uses the dual-sword hit.
        assertEquals(Animations.GREATSWORD_GUARD_HIT, blockAnimation(weapon(GREATSWORD, ONE_HAND), AIR, 0F));
        assertEquals(Animations.GREATSWORD_GUARD_BREAK, blockAnimation(weapon(GREATSWORD, ONE_HAND), AIR, 20F));
        assertEquals(Animations.BIPED_COMMON_NEUTRALIZED, blockAnimation(weapon(GREATSWORD, ONE_HAND), SHIELD, 20F));
        assertEquals(Animations.SWORD_DUAL_GUARD_HIT, blockAnimation(weapon(SWORD, TWO_HAND), AIR, 0F));
        assertEquals(Animations.SWORD_GUARD_HIT, blockAnimation(sword(), AIR, 0F));
    }

    private Object blockAnimation(Item main, Item off, float impact) {
        EntityCitizen c = guard(main, off);
        handler(c).startGuard(100);
        // Each case must be a block; the animation then checked is the one left playing.
        assertFalse(lands(c, efHit(foe(2), impact, Set.of())));
        return patch(c).getAnimator().getPlayerFor(null).getAnimation();
    }

    private Item sword() {
        return weapon(SWORD, ONE_HAND);
    }

    private Item weapon(WeaponCategory category, Style style) {
        Item item = new Item("test:weapon", 1);
        // Each call makes a new item, so weapons with different categories or styles do not share
        // a capability entry.
        EpicFightCapabilities.ITEM_CAPABILITIES.put(item, WeaponCapability.builder().styleProvider(p -> style).category(category).build());
        weapons.add(item);
        return item;
    }

    /** A server citizen at the origin facing +Z with a target; its high roll: no reactive guard. */
    private static EntityCitizen guard(Item main, Item off) {
        EntityCitizen c = foe(0);
        c.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(main));
        c.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(off));
        c.f_19796_ = fixedRandom(0.99F);
        c.m_6710_(foe(5));
        return c;
    }

    private static EntityCitizen foe(double z) {
        EntityCitizen c = TestHost.citizen(false);
        c.m_6034_(0, 0, z);
        return c;
    }

    private static boolean lands(EntityCitizen c, DamageSource source) {
        // The boolean result is read as whether the hit landed; false means it was blocked.
        return c.m_6469_(source, 2F);
    }

    private static DamageSource efHit(EntityCitizen foe, float impact, Set<TagKey<DamageType>> tags) {
        // The foe is both the direct and the causing entity, so its z decides front or behind.
        return new EpicFightDamageSource(DamageTypes.f_268566_, tags, foe, foe, impact, null);
    }

    private static CitizenEntityPatch<?> patch(EntityCitizen c) {
        return EpicFightCapabilities.getEntityPatch(c, CitizenEntityPatch.class);
    }

    private static CitizenGuardHandler handler(EntityCitizen c) {
        return TestHost.guardHandler(patch(c));
    }

    private static void tick(EntityCitizen c, int n) {
        for (int i = 0; i < n; i++) {
            c.m_8119_();
        }
    }
}
