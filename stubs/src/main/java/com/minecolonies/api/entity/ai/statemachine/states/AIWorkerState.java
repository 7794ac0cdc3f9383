// Stand-in for MineColonies (colony mod): worker AI states.
package com.minecolonies.api.entity.ai.statemachine.states;

public enum AIWorkerState implements IAIState {
    INIT, IDLE, GUARD_FLEE
}
