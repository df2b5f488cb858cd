/*
 * View binding for one league row: a linear layout root with three text views for the league's
 * mode, points and type. The constructor stores each view in a final field, and getRoot returns
 * the root so code typed against BindingRoot can reach the row's root view.
 */
package app.league.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingRoot;

public final class LeagueRowBinding implements BindingRoot {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final AppCompatTextView leagueMode;
   @NonNull
   public final AppCompatTextView leaguePoint;
   @NonNull
   public final AppCompatTextView leagueType;

   public LeagueRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView leagueMode,
         @NonNull AppCompatTextView leaguePoint, @NonNull AppCompatTextView leagueType) {
      this.rootView = rootView;
      this.leagueMode = leagueMode;
      this.leaguePoint = leaguePoint;
      this.leagueType = leagueType;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
