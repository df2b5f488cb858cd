/*
 * Chooses between clearing and placing on tap, based on the layout's state. A position in the
 * DEFAULT state calls onPlace with its view model; any other state, such as EXPANDED, calls
 * onClear.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;


public final class FieldPositionDefaultClickListener implements View.OnClickListener {
    public final FieldPositionLayout layout;
    public final FieldPositionCallback callback;
    public final FieldPositionViewModel position;

    public FieldPositionDefaultClickListener(FieldPositionCallback fieldPositionListener, FieldPositionLayout fieldPositionLayout, FieldPositionViewModel fieldPositionViewModel) {
        this.layout = fieldPositionLayout;
        this.callback = fieldPositionListener;
        this.position = fieldPositionViewModel;
    }

    @Override
    public final void onClick(View view) {
        // Read at tap time rather than at construction, so the same listener follows later state
        // changes.
        FieldPositionStatusEnum status = this.layout.status;
        FieldPositionStatusEnum defaultStatus = FieldPositionStatusEnum.DEFAULT;
        FieldPositionCallback callback = this.callback;
        if (status != defaultStatus) {
            callback.onClear();
        } else {
            callback.onPlace(this.position);
        }
    }
}
