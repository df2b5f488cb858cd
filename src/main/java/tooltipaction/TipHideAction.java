package tooltipaction;

import android.view.View;

import com.selvoro.cartolafc.tooltip.ElravexToolTip;

import org.jetbrains.annotations.NotNull;

/**
 * Runs when a tapped tooltip has faded out: the tooltip is marked dismissed and leaves the layout.
 * The line-up screen's tooltip passes kind 1, its only kind.
 */
public final class TipHideAction implements Runnable {
    @NotNull
    public final ElravexToolTip toolTip;

    public TipHideAction(@NotNull ElravexToolTip toolTip, int kind) {
        this.toolTip = toolTip;
    }

    @Override
    public final void run() {
        toolTip.dismissed = true;
        toolTip.setVisibility(View.GONE);
    }
}
