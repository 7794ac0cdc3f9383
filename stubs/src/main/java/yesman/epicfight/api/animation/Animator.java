// Stand-in for Epic Fight (combat animation mod): animator with one base layer; every animation played goes to it.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.List;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animator {
    private final AnimationPlayer basePlayer = new AnimationPlayer();
    public final List<AnimationAccessor<? extends StaticAnimation>> played = new ArrayList<>();

    public AnimationPlayer getPlayerFor(AnimationAccessor<? extends StaticAnimation> animation) {
        return basePlayer;
    }

    public void playAnimation(AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        basePlayer.setPlayAnimation(animation);
        played.add(animation);
    }
}
