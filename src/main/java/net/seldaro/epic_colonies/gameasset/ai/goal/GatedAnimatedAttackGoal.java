/*
 * Wraps an animated attack goal so that a supplier can stop it from starting: while suppressed
 * reports true, m_8036_ returns false. Only m_8036_ is gated, so the supplier is not consulted by
 * the goal's other checks.
 */
package net.seldaro.epic_colonies.gameasset.ai.goal;

import java.util.function.BooleanSupplier;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

public class GatedAnimatedAttackGoal<T extends MobPatch<?>> extends AnimatedAttackGoal<T> {
    private final BooleanSupplier suppressed;

    public GatedAnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors, BooleanSupplier suppressed) {
        super(mobpatch, combatBehaviors);
        this.suppressed = suppressed;
    }

    @Override
    public boolean m_8036_() {
        // The && short-circuits, so the parent's check runs only when the goal is not suppressed.
        return !this.suppressed.getAsBoolean() && super.m_8036_();
    }
}
