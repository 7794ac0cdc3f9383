// Stand-in for Epic Fight (combat animation mod): the result of a hit.
package yesman.epicfight.api.utils;

public record AttackResult(ResultType resultType, float damage) {
    public enum ResultType { SUCCESS, BLOCKED }

    public static AttackResult success(float damage) {
        return new AttackResult(ResultType.SUCCESS, damage);
    }

    public static AttackResult blocked(float damage) {
        return new AttackResult(ResultType.BLOCKED, damage);
    }
}
