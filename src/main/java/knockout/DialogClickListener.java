/*
 * One click listener class serves two screens, and the stored action code decides what a click
 * does. Code 0 closes a LorveMexDialog after running its dismiss callback. Code 1 finishes a
 * TalmeRoActivity. Target and action are final and fixed at construction.
 */
package knockout;

import android.view.View;

import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * action picks the target type: 0 is LorveMexDialog, 1 is TalmeRoActivity; any other
 * action does nothing. A wrong type throws ClassCastException on click.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        Object targetObject = this.target;
        switch (currentAction) {
            case 0:
                LorveMexDialog lorveMexDialog = (LorveMexDialog) targetObject;
                // The dismiss callback is optional; a null callback means the click only
                // dismisses. When set, it runs before dismiss().
                Function0<Unit> function0 = lorveMexDialog.dismissCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                lorveMexDialog.dismiss();
                return;
            case 1:
                TalmeRoActivity talmeRoActivity = (TalmeRoActivity) targetObject;
                talmeRoActivity.finish();
                return;
        }
    }
}
