// Stand-in for MineColonies (colony mod): transition action giving the next state.
package com.minecolonies.api.entity.ai.statemachine.tickratestatemachine;

import com.minecolonies.api.entity.ai.statemachine.states.IAIState;

public interface IStateSupplier {
    IAIState get();
}
