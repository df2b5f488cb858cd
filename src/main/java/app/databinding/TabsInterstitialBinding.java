/*
 * Holds a ConstraintLayout root with an interstitial ad layout, a TabLayout, and a view pager
 * whose type is NonSwipeableViewPager. Only a constructor and getRoot are present.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout;
import com.selvoro.cartolafc.coreview.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import binding.BindingRoot;

public final class TabsInterstitialBinding implements BindingRoot {
    @NonNull
    public final InterstitialLayout interstitial;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views as given. Linking the tabs to the pager, for example through
     * TabLayout.setupWithViewPager, is left to whoever uses this binding.
     */
    public TabsInterstitialBinding(@NonNull ConstraintLayout rootView, @NonNull InterstitialLayout interstitial,
                                 @NonNull TabLayout tabLayout, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.interstitial = interstitial;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
