// Stand-in for Epic Fight (combat animation mod): animation; no clip is loaded, so its total time stays 0.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class StaticAnimation {
    protected float totalTime;

    public StaticAnimation(float convertTime, boolean isRepeat, AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor,
                           AssetAccessor<? extends Armature> armature) {
    }

    public float getTotalTime() {
        return totalTime;
    }
}
