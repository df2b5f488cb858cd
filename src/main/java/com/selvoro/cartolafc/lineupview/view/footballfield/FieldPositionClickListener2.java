package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

/**
 * Calls {@code onClear} when the position is not in its default status,
 * otherwise {@code onSwap} with the selected position.
 */
public final class FieldPositionClickListener2 implements View.OnClickListener {

    public final FieldPositionLayout positionLayout;
    public final FieldPositionCallback presenter;
    public final FieldPositionViewModel selectedPosition;

    public FieldPositionClickListener2(FieldPositionCallback presenter, FieldPositionLayout positionLayout, FieldPositionViewModel selectedPosition) {
        this.positionLayout = positionLayout;
        this.presenter = presenter;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View v) {
        // Status is read at click time, so any status other than DEFAULT clears instead of
        // swapping, even if it changed after this listener was built.
        if (positionLayout.status != FieldPositionStatusEnum.DEFAULT) {
            presenter.onClear();
            return;
        }

        // selectedPosition is the one fixed when this listener was constructed.
        presenter.onSwap(selectedPosition);
    }
}
