/*
 * Routes a view click to one of three fixed reactions chosen by an integer action code, so one
 * listener class can serve a screen's back action, an error dialog's retry button and a checkbox
 * toggle. The target is stored as a general KeyEvent.Callback and cast to its concrete type only
 * when the click arrives.
 */
package teamselect;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;

import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;

public final class ActionClickListener implements View.OnClickListener {

    /** Action ID */
    public final int actionId;

    /** Target callback */
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // actionId must match target's type: 0 a SelectTeamsActivity, 1 a GenericErrorDialog, 2 a
        // CheckBox; any other value does nothing. A mismatch throws ClassCastException.
        switch (actionId) {
            case 0:
                ((SelectTeamsActivity) target).onBackPressed();
                break;
            case 1:
                GenericErrorDialog genericErrorDialog = (GenericErrorDialog) target;
                // The retry callback runs before dismiss, so it fires while the dialog is still
                // showing.
                genericErrorDialog.getOnClickTryAgain().invoke();
                genericErrorDialog.dismiss();
                break;
            case 2:
                CheckBox checkBox = (CheckBox) target;
                checkBox.setChecked(!checkBox.isChecked());
                break;
        }
    }
}
