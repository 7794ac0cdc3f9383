/*
 * Records when and where a worker last hit a block during waitingForSomething and exposes both
 * values through IDoMiningHeartbeat. The redirect still makes the original hitBlockWithToolInHand
 * call, then stores the world time from m_46467_ and the hit position.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.core.entity.ai.workers.AbstractEntityAIBasic;
import com.minecolonies.core.util.citizenutils.CitizenItemUtils;

import net.seldaro.epic_colonies.api.interfaces.IDoMiningHeartbeat;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = AbstractEntityAIBasic.class, remap = false)
public abstract class MixinAbstractEntityAIBasic implements IDoMiningHeartbeat {

    /**
     * Holds Long.MIN_VALUE until the first recorded hit, and the position stays null until then,
     * so readers must handle both values.
     */
    @Unique
    private long epicColonies$lastBlockHitTick = Long.MIN_VALUE;
    @Unique
    private BlockPos epicColonies$lastHitPos = null;

    @Redirect(
            method = "waitingForSomething",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/minecolonies/core/util/citizenutils/CitizenItemUtils;hitBlockWithToolInHand(Lcom/minecolonies/api/entity/citizen/AbstractEntityCitizen;Lnet/minecraft/core/BlockPos;)V"
            )
    )
    private void epicColonies$markBlockHit(AbstractEntityCitizen worker, BlockPos pos) {
        CitizenItemUtils.hitBlockWithToolInHand(worker, pos);
        // Each call overwrites the previous values, so only the latest hit is kept.
        this.epicColonies$lastBlockHitTick = worker.m_9236_().m_46467_();
        this.epicColonies$lastHitPos = pos;
    }

    @Override
    public long epicColonies$getLastDoMiningTick() {
        return this.epicColonies$lastBlockHitTick;
    }

    @Override
    public BlockPos epicColonies$getMiningBlock() {
        return this.epicColonies$lastHitPos;
    }
}
