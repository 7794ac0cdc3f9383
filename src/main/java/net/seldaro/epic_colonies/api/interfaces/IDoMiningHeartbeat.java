package net.seldaro.epic_colonies.api.interfaces;

import net.minecraft.core.BlockPos;

/**
 * Exposes the miner's {@code doMining()} heartbeat and the block it is mining.
 */
public interface IDoMiningHeartbeat
{
    /**
     * @return the world tick of the miner's last {@code doMining()} call
     */
    long epicColonies$getLastDoMiningTick();

    /**
     * Position of the block the miner is currently working on.
     */
    BlockPos epicColonies$getMiningBlock();
}
