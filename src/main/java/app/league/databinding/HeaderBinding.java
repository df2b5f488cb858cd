/*
 * View binding for a header layout: a linear layout root with two text views, one of them for the
 * league type. All three views are set once in the constructor, and getRoot returns the root.
 */
package app.league.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingRoot;

public final class HeaderBinding implements BindingRoot {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final AppCompatTextView alleRel;
   @NonNull
   public final AppCompatTextView leagueType;

   public HeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView alleRel,
         @NonNull AppCompatTextView leagueType) {
      this.rootView = rootView;
      this.alleRel = alleRel;
      this.leagueType = leagueType;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
