// Stand-in for Epic Fight (combat animation mod): armature; no mesh or joint data is loaded.
package yesman.epicfight.api.model;

public class Armature {
}
