/*
 * Sets the layout's left image to INVISIBLE (4), which hides it but keeps its space in the layout.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

public final class HideIconRunnable implements Runnable {
    public final FieldPositionLayout layout;

    public HideIconRunnable(FieldPositionLayout fieldPositionLayout) {
        this.layout = fieldPositionLayout;
    }

    @Override
    public final void run() {
        this.layout.binding.leftImage.setVisibility(4);
    }
}
