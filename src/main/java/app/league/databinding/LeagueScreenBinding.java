/*
 * View binding for the league screen: a coordinator layout root holding a toolbar, a tab layout, a
 * loading bar, an advertisement layout and two nested pager bindings. The constructor stores every
 * part in a final field, and getRoot returns the root. There is no inflate or bind method here, so
 * callers build it from views and bindings they already have.
 */
package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.google.android.material.tabs.TabLayout;

import binding.BindingRoot;

public final class LeagueScreenBinding implements BindingRoot {
   @NonNull
   public final CoordinatorLayout rootView;
   @NonNull
   public final TabLayout tabLayout;
   /**
    * pager and leaguesPager are nested bindings, so their views are reached through
    * those bindings' own fields.
    */
   @NonNull
   public final PagerBinding pager;
   @NonNull
   public final LeaguesPagerBinding leaguesPager;
   /**
    * ContentLoadingProgressBar is the AndroidX progress bar whose show and hide calls apply short
    * minimum delays to avoid flicker.
    */
   @NonNull
   public final ContentLoadingProgressBar loadingView;
   /**
    * coordinatorLayout is a separate field from rootView, although both are CoordinatorLayouts. getRoot
    * always returns rootView.
    */
   @NonNull
   public final CoordinatorLayout coordinatorLayout;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final AdvertisementLayout advertisement;

   public LeagueScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
         @NonNull PagerBinding pager, @NonNull LeaguesPagerBinding leaguesPager,
         @NonNull ContentLoadingProgressBar loadingView, @NonNull CoordinatorLayout coordinatorLayout,
         @NonNull Toolbar toolbar, @NonNull AdvertisementLayout advertisement) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.pager = pager;
      this.leaguesPager = leaguesPager;
      this.loadingView = loadingView;
      this.coordinatorLayout = coordinatorLayout;
      this.toolbar = toolbar;
      this.advertisement = advertisement;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
