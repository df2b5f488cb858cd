package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.google.android.material.tabs.TabLayout;

import binding.BindingRoot;

/**
 * View references for the league screen. Every field is set once in the constructor and is not
 * null.
 */
public final class LeagueScreenBinding implements BindingRoot {
   @NonNull
   public final CoordinatorLayout rootView;
   @NonNull
   public final TabLayout toolbarTabs;
   /**
    * containerTabs and containerPager are nested bindings, so their views are reached through
    * those bindings' own fields.
    */
   @NonNull
   public final PagerBinding containerTabs;
   @NonNull
   public final LeaguesPagerBinding containerPager;
   @NonNull
   public final ContentLoadingProgressBar contentLoading;
   /**
    * container is a separate field from rootView, although both are CoordinatorLayouts. getRoot
    * always returns rootView.
    */
   @NonNull
   public final CoordinatorLayout container;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final AdvertisementLayout advertisement;

   public LeagueScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout toolbarTabs,
         @NonNull PagerBinding containerTabs, @NonNull LeaguesPagerBinding containerPager,
         @NonNull ContentLoadingProgressBar contentLoading, @NonNull CoordinatorLayout container,
         @NonNull Toolbar toolbar, @NonNull AdvertisementLayout advertisement) {
      this.rootView = rootView;
      this.toolbarTabs = toolbarTabs;
      this.containerTabs = containerTabs;
      this.containerPager = containerPager;
      this.contentLoading = contentLoading;
      this.container = container;
      this.toolbar = toolbar;
      this.advertisement = advertisement;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
