/*
 * Wraps an animation loaded from a resource id in an AnimationSet and plays it on the given view.
 * Both public methods build the set and hand it to one private helper that loads the animation,
 * attaches it and starts it.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import org.androidannotations.annotations.EBean;

@Deprecated
@EBean
public class CustomAnimationsImpl implements CustomAnimations {

    @Override
    public AnimationSet startWithInterpolator(Context context, View view, int animResource, Interpolator interpolator) {
        // The set shares its interpolator with the loaded animation and gets it before it is
        // started on the view.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(interpolator);
        return startSet(context, view, animResource, animationSet);
    }

    @Override
    public AnimationSet start(Context context, View view, int animResource) {
        // A set made with false leaves the loaded animation's own interpolator in effect.
        return startSet(context, view, animResource, new AnimationSet(false));
    }

    private AnimationSet startSet(Context context, View view, int animResource, AnimationSet animationSet) {
        try {
            final Animation toInvisible = AnimationUtils.loadAnimation(context, animResource);
            animationSet.addAnimation(toInvisible);
            // Clearing first stops any animation already running on the view, so the new set
            // replaces it.
            view.clearAnimation();
            view.startAnimation(animationSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return animationSet;
    }
}
