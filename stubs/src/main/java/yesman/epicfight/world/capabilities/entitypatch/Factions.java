// Stand-in for Epic Fight (combat animation mod): the factions the mod uses.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions implements Faction {
    VILLAGER
}
