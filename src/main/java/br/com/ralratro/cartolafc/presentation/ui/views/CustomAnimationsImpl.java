/*
 * Loads an animation resource, wraps it in an AnimationSet and starts it on the view, as one
 * app-wide instance under the AndroidAnnotations singleton scope. Both public methods build the
 * set and pass it to startSet, which loads, adds and starts the animation. They differ only in
 * whether the set shares an interpolator.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CustomAnimationsImpl implements CustomAnimations {

    @Override
    public AnimationSet startWithInterpolator(@NonNull final Context context,
                                              @NonNull final View view,
                                              final int anim,
                                              final Interpolator interpolator) {
        // The set shares its interpolator with the loaded animation and gets it before it is
        // started on the view.
        final AnimationSet animationSet = new AnimationSet(true);

        animationSet.setInterpolator(interpolator);

        return startSet(context, view, anim, animationSet);
    }

    @Override
    public AnimationSet start(@NonNull final Context context, @NonNull final View view, final int anim) {
        // With shareInterpolator false, the loaded animation keeps the interpolator declared in
        // its own resource.
        return startSet(context, view, anim, new AnimationSet(false));
    }

    private AnimationSet startSet(@NonNull final Context context, @NonNull final View view, final int anim,
                                  final AnimationSet animationSet) {
        try {
            final Animation animationIn = AnimationUtils.loadAnimation(context, anim);

            animationSet.addAnimation(animationIn);

            // Clearing first detaches any animation already set on the view before the new set is
            // started.
            view.clearAnimation();
            view.startAnimation(animationSet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return animationSet;
    }
}
