// Stand-in for Epic Fight (combat animation mod): armatures.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class Armatures {
    private static final Armature BIPED_ARMATURE = new Armature();
    public static final AssetAccessor<Armature> BIPED = () -> BIPED_ARMATURE;
}
