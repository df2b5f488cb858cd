package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.challenge.ui.view.CustomViewStepIndicator;
import com.selvoro.cartolafc.coreview.view.NonSwipeableViewPager;

import binding.BindingRoot;

/**
 * A plain holder. The constructor stores each view as given and checks none of them.
 */
public final class StepsScreenBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomViewStepIndicator stepIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * Arguments go to the fields of the same name, in declaration order.
     */
    public StepsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomViewStepIndicator stepIndicator, @NonNull Toolbar toolbar, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.stepIndicator = stepIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
