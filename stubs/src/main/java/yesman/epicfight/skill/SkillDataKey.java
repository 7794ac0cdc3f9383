// Stand-in for Epic Fight (combat animation mod): skill data key.
package yesman.epicfight.skill;

public record SkillDataKey<T>(String name) {
}
