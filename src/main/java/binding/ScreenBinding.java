/*
 * Groups the views of one screen whose root is a CoordinatorLayout, so code that drives the screen
 * reaches its lists, selectors, error view, footer, action button and toolbar as fields. The
 * constructor only stores the references, so whoever inflates the layout must find every view
 * first and pass each one in the declared order. getRoot returns the coordinator layout, which is
 * the view to attach or show.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.TitleSubtitleBinding;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout;

import viewbinding.BindingRoot;

public final class ScreenBinding implements BindingRoot {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView athletesList;
    @NonNull
    public final CustomErrorView errorView;
    @NonNull
    public final SVGSelectorLayout firstSelector;
    @NonNull
    public final SVGSelectorLayout secondSelector;
    @NonNull
    public final RecyclerView secondList;
    /**
     * Unlike the other fields this holds a TitleSubtitleBinding rather than a view, so the
     * footer's own children are reached through that object's fields.
     */
    @NonNull
    public final TitleSubtitleBinding footerBinding;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are positional, and the two RecyclerView parameters and the two SVGSelectorLayout
     * parameters share types, so swapping either pair would still compile.
     */
    public ScreenBinding(
        @NonNull CoordinatorLayout rootLayout,
        @NonNull RecyclerView athletesList,
        @NonNull CustomErrorView errorView,
        @NonNull SVGSelectorLayout firstSelector,
        @NonNull SVGSelectorLayout secondSelector,
        @NonNull RecyclerView secondList,
        @NonNull TitleSubtitleBinding footerBinding,
        @NonNull CustomButton actionButton,
        @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.athletesList = athletesList;
        this.errorView = errorView;
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.secondList = secondList;
        this.footerBinding = footerBinding;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
