/*
 * Holds the views of a screen built around a recycler list, with a toolbar, a progress bar, an ad
 * layout and a view stub. It also holds three nested bindings for header, summary and footer
 * blocks. Nested blocks are reached as sub-bindings, such as headerLayout.secondLayout, rather
 * than flat fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;

public final class RecyclerAdScreenBinding implements BindingRoot {
    @NonNull public final CoordinatorLayout rootLayout;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    /**
     * Sub-bindings keep each included block's views grouped under one field instead of copying
     * them into this class.
     */
    @NonNull public final DualLayoutBinding headerLayout;
    @NonNull public final ButtonPanelBinding summaryLayout;
    @NonNull public final ContentLoadingProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AdvertisementLayout adLayout;
    @NonNull public final PlayerCardBinding footerLayout;
    @NonNull public final Toolbar toolbar;
    /**
     * A ViewStub is replaced in the hierarchy when it is inflated. After that, this field still
     * points at the removed stub rather than the inflated view.
     */
    @NonNull public final ViewStub viewStub;

    public RecyclerAdScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull DualLayoutBinding headerLayout, @NonNull ButtonPanelBinding summaryLayout,
                                    @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView,
                                    @NonNull AdvertisementLayout adLayout, @NonNull PlayerCardBinding footerLayout,
                                    @NonNull Toolbar toolbar, @NonNull ViewStub viewStub) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.adLayout = adLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.viewStub = viewStub;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }
}
