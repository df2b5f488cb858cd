package com.selvoro.cartolafc.customization.crest;

import android.view.View;

import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity;

import knockout.LorveMexDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared click listener. Action 0 randomizes the crest on a CrestActivity, 1 closes a
 * LorveMexDialog, and any other value shares from a TalmeRoActivity.
 */
public final class CrestClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Unlike ColorSelectorClickListener, the target comes before the action here.
     */
    public CrestClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        int finalAction = action;
        Object finalTarget = target;

        switch (finalAction) {
            case 0:
                ((CrestActivity) finalTarget)
                    .getCrestController().randomize();
                break;
            case 1:
                LorveMexDialog lorveMexDialog = (LorveMexDialog) finalTarget;
                // The optional confirm callback runs before the dialog closes.
                Function0<Unit> function = lorveMexDialog.confirmCallback;
                if (function != null) {
                    function.invoke();
                }
                lorveMexDialog.dismiss();
                break;
            default:
                final TalmeRoActivity activity = (TalmeRoActivity) finalTarget;
                activity.captureAndShare();
                break;
        }
    }
}
