/*
 * Declares two ways to load an animation resource and start it on a view, the second also taking
 * an interpolator; both return the started set.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;

@Deprecated
public interface CustomAnimations {
    AnimationSet start(Context context, View view, int resourceId);
    AnimationSet startWithInterpolator(Context context, View view, int resourceId, Interpolator interpolator);
}
