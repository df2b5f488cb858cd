/*
 * Maps a click to closing one of four unrelated targets by kind: going back from the people search
 * screen, dismissing the color selector sheet, dismissing a confirmation dialog, or hiding a
 * SearchView. The target is cast to the type each kind expects.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import app.ui.dialog.ConfirmationDialog;

import com.google.android.material.search.SearchView;
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet;

public final class SearchPeopleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchPeopleClickListener(Object obj, int i) {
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
                searchPeopleActivity.onBackPressed();
                return;
            case 1:
                ColorSelectorBottomSheet colorSelectorBottomSheet = (ColorSelectorBottomSheet) obj;
                colorSelectorBottomSheet.dismiss();
                return;
            case 2:
                ConfirmationDialog actionPanel = (ConfirmationDialog) obj;
                actionPanel.dismiss();
                return;
            default:
                ((SearchView) obj).hide();
                return;
        }
    }
}
