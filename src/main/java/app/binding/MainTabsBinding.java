/*
 * Holds fixed references to a CoordinatorLayout root, a TabLayout, a Toolbar, a second
 * CoordinatorLayout and a ViewPager2 of one layout, all set once in the constructor. getRoot
 * returns rootView; the coordinator field is never returned by it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingRoot;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements BindingRoot {

    /**
     * The root view of this layout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView and coordinator share a type, so swapping them at a call site compiles without
     * error and changes what getRoot returns.
     */
    public MainTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
