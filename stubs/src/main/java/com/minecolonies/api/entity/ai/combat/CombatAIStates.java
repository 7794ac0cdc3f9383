// Stand-in for MineColonies (colony mod): combat AI states.
package com.minecolonies.api.entity.ai.combat;

import com.minecolonies.api.entity.ai.statemachine.states.IAIState;

public enum CombatAIStates implements IAIState {
    NO_TARGET, ATTACKING
}
