/*
 * Contract for loading an animation resource by id and starting it on a view inside an
 * AnimationSet, with or without a given interpolator; each method returns that set.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;

public interface CustomAnimations {

    AnimationSet startWithInterpolator(@NonNull final Context context, @NonNull final View view, final int anim, final Interpolator interpolator);

    AnimationSet start(@NonNull final Context context, @NonNull final View view, final int anim);
}
