package app.cyvarix;

import com.facebook.appevents.suggestedevents.ViewObserver;
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionLayout;

/**
 * which picks the action, and target must match it or run() throws ClassCastException.
 */
public final class DeferredViewAction implements Runnable {
    public final int which;
    public final Object target;

    public DeferredViewAction(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.which;
        Object object = this.target;
        switch (n) {
            default:
                ((FieldBenchPositionLayout)object).binding.overlayView.setVisibility(4);
                return;
            // Case 0 leaves the switch and reaches the ViewObserver call below.
            case 0:

        }
        ViewObserver.a((ViewObserver)object);
    }
}
