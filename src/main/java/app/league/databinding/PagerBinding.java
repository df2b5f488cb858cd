/*
 * View binding whose root is a ViewPager2; rootView and pager are stored separately although both
 * are ViewPager2 instances, and getRoot returns rootView.
 */
package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingRoot;

public final class PagerBinding implements BindingRoot {
   @NonNull
   public final ViewPager2 rootView;
   @NonNull
   public final ViewPager2 pager;

   public PagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
      this.rootView = rootView;
      this.pager = pager;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
