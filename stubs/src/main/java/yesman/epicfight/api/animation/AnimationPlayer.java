// Stand-in for Epic Fight (combat animation mod): animation player holding the animation it plays.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;

public class AnimationPlayer {
    private AnimationAccessor<? extends StaticAnimation> animation = Animations.EMPTY_ANIMATION;

    public AnimationAccessor<? extends StaticAnimation> getAnimation() {
        return animation;
    }

    public void setPlayAnimation(AnimationAccessor<? extends StaticAnimation> animation) {
        this.animation = animation;
    }
}
