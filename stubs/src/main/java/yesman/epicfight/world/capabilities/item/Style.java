// Stand-in for Epic Fight (combat animation mod): weapon style.
package yesman.epicfight.world.capabilities.item;

public interface Style {
}
