/*
 * Holds the views of a tabbed screen: a toolbar, a tab strip, a view pager, a ConstraintLayout
 * Group and an error view, all supplied by the caller.
 */
package view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.google.android.material.tabs.TabLayout;

import binding.BindingRoot;

public final class TabbedErrorLayoutBinding implements BindingRoot {

    @NonNull
    public final CustomErrorView errorView;

    /**
     * A ConstraintLayout Group sets visibility on all the views it references at once. Which views
     * those are is defined in the layout, not here.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor takes the pager before the tab layout and toolbar, unlike the field order,
     * so callers must follow this parameter order.
     */
    public TabbedErrorLayoutBinding(@NonNull ConstraintLayout root, @NonNull CustomErrorView errorView, @NonNull Group group, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.root = root;
        this.errorView = errorView;
        this.group = group;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
