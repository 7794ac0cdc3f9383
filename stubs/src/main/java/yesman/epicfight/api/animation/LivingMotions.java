// Stand-in for Epic Fight (combat animation mod): living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
    IDLE, WALK, CHASE, DEATH, BLOCK, BLOCK_SHIELD
}
