/*
 * Handles two confirm buttons by kind. One returns the picked person's id from the search screen
 * as the activity result and closes that screen. The other runs an ActionButtonsView's confirm
 * callback and dismisses the view.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.content.Intent;
import android.view.View;

import app.buttons.ActionButtonsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchPeopleConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchPeopleConfirmClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SearchPeopleActivity searchPeopleActivity = (SearchPeopleActivity) obj;
                Intent intent = new Intent();
                // The id is taken from the adapter item at the selected position, so the selection
                // must point at an existing item.
                intent.putExtra("PEOPLE_SELECTED", searchPeopleActivity.getAdapter().items.get(searchPeopleActivity.getSelectedPosition()).id);
                // -1 is Activity.RESULT_OK. The result is set before finish so that the caller
                // receives it.
                searchPeopleActivity.setResult(-1, intent);
                searchPeopleActivity.finish();
                return;
            default:
                ActionButtonsView actionButtonsView = (ActionButtonsView) obj;
                Function0<Unit> function0 = actionButtonsView.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                // The view is dismissed whether or not a confirm callback was set.
                actionButtonsView.dismiss();
                return;
        }
    }
}
