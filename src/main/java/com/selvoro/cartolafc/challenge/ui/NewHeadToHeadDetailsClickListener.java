/*
 * Click listener whose onClick ignores the view and does nothing at all.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

public final class NewHeadToHeadDetailsClickListener implements View.OnClickListener {
    public NewHeadToHeadDetailsClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
