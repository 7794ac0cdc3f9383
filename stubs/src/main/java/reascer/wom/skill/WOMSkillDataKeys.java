// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): skill data keys.
package reascer.wom.skill;

import java.util.function.Supplier;

import yesman.epicfight.skill.SkillDataKey;

public class WOMSkillDataKeys {
    private static final SkillDataKey<Integer> CHARGING_TIME_KEY = new SkillDataKey<>("charging_time");
    private static final SkillDataKey<Boolean> HOLDING_STANCE_KEY = new SkillDataKey<>("holding_stance");
    public static final Supplier<SkillDataKey<Integer>> CHARGING_TIME = () -> CHARGING_TIME_KEY;
    public static final Supplier<SkillDataKey<Boolean>> HOLDING_STANCE = () -> HOLDING_STANCE_KEY;
}
