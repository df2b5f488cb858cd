/*
 * Holds the views of a CoordinatorLayout list screen: a toolbar, a nested header binding, two
 * RecyclerViews, one SVGSelectorLayout, a Lottie loading animation, an error view and an action
 * button. It has the same shape as the two-selector screen binding minus one selector, and getRoot
 * returns the CoordinatorLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final CustomErrorView errorView;

    /**
     * The header is a nested ViewBinding, not a View; its views are reached through that binding.
     */
    @NonNull
    public final TitleSubtitleBinding headerBinding;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final SVGSelectorLayout selector;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order differs from the field order: secondaryList sits near the end, far from
     * primaryList. Both are RecyclerViews, so passing them in the wrong place still compiles and
     * swaps the two lists.
     */
    public ListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView primaryList,
            @NonNull CustomErrorView errorView, @NonNull SVGSelectorLayout selector,
            @NonNull LottieAnimationView loadingAnimation, @NonNull TitleSubtitleBinding headerBinding,
            @NonNull CustomButton actionButton, @NonNull RecyclerView secondaryList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.headerBinding = headerBinding;
        this.loadingAnimation = loadingAnimation;
        this.primaryList = primaryList;
        this.selector = selector;
        this.secondaryList = secondaryList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
