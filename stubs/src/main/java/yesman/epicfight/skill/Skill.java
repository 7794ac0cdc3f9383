// Stand-in for Epic Fight (combat animation mod): skill.
package yesman.epicfight.skill;

public record Skill(String name) {
}
