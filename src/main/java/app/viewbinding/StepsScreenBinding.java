/*
 * View binding for the activity_create_head_to_head layout: a step indicator, a toolbar and a view
 * pager under a ConstraintLayout root. inflate looks them up, the constructor stores them, and
 * getRoot returns the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.challenge.ui.view.CustomViewStepIndicator;
import com.selvoro.cartolafc.coreview.view.NonSwipeableViewPager;

import binding.BindingRoot;
import br.com.ralratro.cartolafc.R;

public final class StepsScreenBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomViewStepIndicator stepIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    public StepsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomViewStepIndicator stepIndicator, @NonNull Toolbar toolbar, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.stepIndicator = stepIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }


    /**
     * Inflates layout/activity_create_head_to_head with no parent.
     */
    @NonNull
    public static StepsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_create_head_to_head, null, false);
        // Lookups are passed in constructor order: step_indicator, toolbar, view_pager. Each
        // result is cast at this call to its parameter's type, so a view of a mismatched class
        // raises ClassCastException, and the layout root must be a ConstraintLayout.
        return new StepsScreenBinding((ConstraintLayout) root, root.findViewById(R.id.step_indicator),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.view_pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
