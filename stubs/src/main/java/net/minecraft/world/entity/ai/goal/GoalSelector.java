// Stand-in for Minecraft 1.20.1 (host game): goal list by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorted list of bare goals, unlike Minecraft's wrapped-goal set.
 */
public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        int index = 0;
        while (index < priorities.size() && priorities.get(index) <= priority) {
            index++;
        }
        priorities.add(index, priority);
        goals.add(index, goal);
    }
}
