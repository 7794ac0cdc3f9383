// Stand-in for MineColonies (colony mod): transition: from a state (null: any), when the condition holds, to the state the action gives.
package com.minecolonies.api.entity.ai.statemachine;

import com.minecolonies.api.entity.ai.statemachine.states.IAIState;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.IBooleanConditionSupplier;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.IStateSupplier;

public record AITarget(IAIState getState, IBooleanConditionSupplier condition, IStateSupplier action, int tickRate) {
}
