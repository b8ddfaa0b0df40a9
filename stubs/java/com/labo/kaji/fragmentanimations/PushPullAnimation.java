// Stand-in for fragmentanimations' PushPullAnimation (not served): a plain fade of the given
// duration, in for an entering fragment and out for a leaving one; the direction is not drawn.
package com.labo.kaji.fragmentanimations;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class PushPullAnimation {
    public static Animation create(int direction, boolean enter, long duration) {
        Animation animation = enter ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        return animation;
    }
}
