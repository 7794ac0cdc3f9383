/*
 * Wraps target chasing so that a supplier blocks both of its checks. m_8036_ and m_8045_ return
 * false while suppressed reports true, and otherwise return the parent's result.
 */
package net.seldaro.epic_colonies.gameasset.ai.goal;

import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

public class GatedTargetChasingGoal extends TargetChasingGoal {
    private final BooleanSupplier suppressed;

    public GatedTargetChasingGoal(MobPatch<? extends PathfinderMob> mobpatch, PathfinderMob mob, double speedModifier, boolean longMemory, BooleanSupplier suppressed) {
        super(mobpatch, mob, speedModifier, longMemory);
        this.suppressed = suppressed;
    }

    @Override
    public boolean m_8036_() {
        if (this.suppressed.getAsBoolean()) {
            return false;
        }

        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Unlike the attack goal, this second check is gated too, and the supplier is read again
        // on every call.
        if (this.suppressed.getAsBoolean()) {
            return false;
        }

        return super.m_8045_();
    }

}
