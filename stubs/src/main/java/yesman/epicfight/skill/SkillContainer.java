// Stand-in for Epic Fight (combat animation mod): a skill slot with its data.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

/**
 * Skill data sits in a plain map; unset keys give null.
 */
public class SkillContainer {
    private final SkillDataManager dataManager = new SkillDataManager();

    public SkillDataManager getDataManager() {
        return dataManager;
    }

    public static class SkillDataManager {
        private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T getDataValue(SkillDataKey<T> key) {
            return (T) data.get(key);
        }

        public <T> void setData(SkillDataKey<T> key, T value) {
            data.put(key, value);
        }
    }
}
