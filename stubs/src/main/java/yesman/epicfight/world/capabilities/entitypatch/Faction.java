// Stand-in for Epic Fight (combat animation mod): the side a mob patch fights for.
package yesman.epicfight.world.capabilities.entitypatch;

public interface Faction {
}
