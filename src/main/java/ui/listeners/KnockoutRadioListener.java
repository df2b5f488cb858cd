/*
 * Keeps the captain choice's validity flag and error text in step with the captain radio group,
 * then refreshes the next and save buttons.
 */
package ui.listeners;

import android.view.View;
import android.widget.RadioGroup;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

public final class KnockoutRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NewLeagueKnockoutStepOneActivity activity;

    public KnockoutRadioListener(NewLeagueKnockoutStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        NewLeagueKnockoutStepOneActivity activity = this.activity;
        // Changes to any other button id in the group are ignored.
        if (checkedId == R.id.captainChooserRadioButtonCaptainEnabled || checkedId == R.id.captainChooserRadioButtonCaptainDisabled) {
            updateCaptainSelection(activity);
        }
    }

    private static void updateCaptainSelection(NewLeagueKnockoutStepOneActivity handler) {
        int checkedButtonId;
        boolean isSelected;
        checkedButtonId = handler.captainRadioGroup.getCheckedRadioButtonId();
        // The group is read again rather than relying on checkedId; -1 means no button is checked,
        // which marks the captain invalid and shows the error text.
        isSelected = checkedButtonId != -1;

        handler.captainValid = isSelected;
        int visibility = isSelected ?
            View.GONE :
            View.VISIBLE;

        handler.textViewErrorCaptain.setVisibility(visibility);
        handler.manageButtonNextAndSave();

    }

}
