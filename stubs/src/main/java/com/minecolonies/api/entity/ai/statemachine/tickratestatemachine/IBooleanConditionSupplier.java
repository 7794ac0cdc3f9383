// Stand-in for MineColonies (colony mod): transition condition.
package com.minecolonies.api.entity.ai.statemachine.tickratestatemachine;

public interface IBooleanConditionSupplier {
    boolean getAsBoolean();
}
