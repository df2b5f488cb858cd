/*
 * Runnable that fires the layout's long-click action with the layout itself as argument; when no
 * action is set at run time, running it does nothing.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

/**
 * Invokes the layout's long-click action, if one is set.
 */
public final class FieldPositionLongClickTask implements Runnable {

    public final FieldPositionLayout positionLayout;

    public FieldPositionLongClickTask(FieldPositionLayout positionLayout) {
        this.positionLayout = positionLayout;
    }

    @Override
    public void run() {
        if (positionLayout.longClickAction != null) {
            positionLayout.longClickAction.onLongClick(positionLayout);
        }
    }

}
