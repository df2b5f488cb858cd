/*
 * Builds an AnimationSet holding a single fade-in animation loaded through the application
 * context. It returns null instead of throwing when that animation resource can't be found.
 */
package app.animation;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvoro.cartolafc.R;

public final class AnimationFactory {

    @Nullable
    public static AnimationSet createAnimationSet(@NonNull Context context) {
        AnimationSet animationSet = null;
        try {
            // false lets each added animation keep its own interpolator instead of sharing the
            // set's.
            animationSet = new AnimationSet(false);
            // Add required animations to be displayed as one
            animationSet.addAnimation(AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.fade_in_animation));

        } catch (Resources.NotFoundException e) {
            // Animation not found
            e.printStackTrace();
            // Callers get null rather than an exception, so they must check the result before
            // using it.
            return null;
        }

        return animationSet;
    }
}
