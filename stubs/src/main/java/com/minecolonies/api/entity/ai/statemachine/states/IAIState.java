// Stand-in for MineColonies (colony mod): AI state.
package com.minecolonies.api.entity.ai.statemachine.states;

public interface IAIState {
}
