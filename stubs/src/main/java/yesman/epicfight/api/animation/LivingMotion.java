// Stand-in for Epic Fight (combat animation mod): living motion.
package yesman.epicfight.api.animation;

public interface LivingMotion {
}
