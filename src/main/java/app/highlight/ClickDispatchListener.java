/*
 * One listener class carries two unrelated click actions, and kind selects which one runs. Kind 0
 * treats target as a CompetitionMarketView and argument as a HighlightViewModel. Every other kind
 * treats them as a ClickTarget and an AthleteLineUpViewModel.
 */
package app.highlight;

import android.view.View;

import app.adapter.click.AthleteLineUpViewModel;
import app.lineup.adapter.ClickTarget;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

/** Click listener shared by two views; {@code kind} selects which action runs. */
public final class ClickDispatchListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ClickDispatchListener(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      // Any kind other than 0 falls to the athlete branch, so its casts throw if the stored
      // objects are of other types.
      switch(kind) {
         case 0:
            CompetitionMarketView marketView = (CompetitionMarketView)target;
            HighlightViewModel highlight = (HighlightViewModel)argument;
            // Casting a null reference succeeds, so this check is what stops a call on a null
            // target; the same holds in the other branch.
            if(marketView != null) {
               marketView.showHeader(highlight);
            }
            break;
         default:
            ClickTarget clickTarget = (ClickTarget)target;
            AthleteLineUpViewModel athlete = (AthleteLineUpViewModel)argument;
            if(clickTarget != null) {
               clickTarget.onAthleteClick(athlete);
            }
      }

   }
}
