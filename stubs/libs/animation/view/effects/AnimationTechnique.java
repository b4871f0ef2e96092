/* Stand-in for the view-animation library that SplashActivity names (no registry serves it). */
package libs.animation.view.effects;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public enum AnimationTechnique {

    /** Drops the view from above, bouncing. */
    Bounce {
        @Override
        Animator create(View view) {
            float height = view.getResources().getDisplayMetrics().heightPixels;
            Animator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -height / 4, 0);
            animator.setInterpolator(new BounceInterpolator());
            return animator;
        }
    },

    /** Turns the view about its x axis, fading in. */
    FlipInX {
        @Override
        Animator create(View view) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, View.ROTATION_X, 90, 0),
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
            return set;
        }
    };

    abstract Animator create(View view);

    public Animator animate(View view, long duration) {
        return create(view).setDuration(duration);
    }
}
