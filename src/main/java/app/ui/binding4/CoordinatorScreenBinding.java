/*
 * Holds the views of a CoordinatorLayout screen: a toolbar, a header, two lists, two
 * SVGSelectorLayout selectors, a Lottie loading animation, an error view and an action button.
 * Each is passed in already looked up and kept in a final field, and getRoot returns the
 * CoordinatorLayout.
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

public final class CoordinatorScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final CustomErrorView errorView;

    @NonNull
    public final SVGSelectorLayout firstSelector;

    /**
     * The header is a nested binding, not a View; reach its views through its own fields or its
     * getRoot.
     */
    @NonNull
    public final TitleSubtitleBinding headerBinding;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final SVGSelectorLayout secondSelector;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order does not match the field order (the two lists come first and the toolbar
     * last), so a caller must follow this signature, not the field list. Mixing up primaryList
     * with secondaryList, or firstSelector with secondSelector, still compiles because each pair
     * has the same type.
     */
    public CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList, @NonNull CustomErrorView errorView,
            @NonNull SVGSelectorLayout firstSelector, @NonNull SVGSelectorLayout secondSelector,
            @NonNull LottieAnimationView loadingAnimation, @NonNull TitleSubtitleBinding headerBinding,
            @NonNull CustomButton actionButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.firstSelector = firstSelector;
        this.headerBinding = headerBinding;
        this.loadingAnimation = loadingAnimation;
        this.primaryList = primaryList;
        this.secondSelector = secondSelector;
        this.secondaryList = secondaryList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
