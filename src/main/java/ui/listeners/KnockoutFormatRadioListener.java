/*
 * Reacts to the knockout size radio group by revalidating privacy and refreshing the buttons.
 */
package ui.listeners;

import android.widget.RadioGroup;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepOneActivity;

public final class KnockoutFormatRadioListener implements RadioGroup.OnCheckedChangeListener {
  public final NewLeagueKnockoutStepOneActivity activity;

  public KnockoutFormatRadioListener(NewLeagueKnockoutStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    NewLeagueKnockoutStepOneActivity activity = this.activity;

    // Only the radio32, radio16 and radio8 ids count; any other id, including -1 when the group is
    // cleared, leaves everything unchanged.
    if (checkedId != R.id.radio32 &&
        checkedId != R.id.radio16 &&
        checkedId != R.id.radio8) {

      return;

    }

    activity.validatePrivacy();
    activity.updateButtons();
  }

}
