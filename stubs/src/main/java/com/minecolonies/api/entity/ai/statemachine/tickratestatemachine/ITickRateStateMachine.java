// Stand-in for MineColonies (colony mod): state machine: each tick takes the first transition of the current state whose condition holds.
package com.minecolonies.api.entity.ai.statemachine.tickratestatemachine;

import java.util.ArrayList;
import java.util.List;

import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.api.entity.ai.statemachine.states.IAIState;

public class ITickRateStateMachine<S extends IAIState> {
    private final List<AITarget> transitions = new ArrayList<>();
    private IAIState state;

    public ITickRateStateMachine(IAIState initialState) {
        this.state = initialState;
    }

    public void addTransition(AITarget target) {
        transitions.add(target);
    }

    public IAIState getState() {
        return state;
    }

    /**
     * This stub ignores each target's tickRate and tests every transition on every tick;
     * MineColonies only tests a target when its tick rate comes due.
     */
    public void tick() {
        for (AITarget target : List.copyOf(transitions)) {
            if ((target.getState() == null || target.getState() == state) && target.condition().getAsBoolean()) {
                IAIState next = target.action().get();
                state = next == null ? state : next;
                return;
            }
        }
    }
}
