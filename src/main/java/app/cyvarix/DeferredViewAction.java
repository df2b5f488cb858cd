package app.cyvarix;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionLayout;

/**
 * Hides a bench slot's badge once its fade-out ends. (Its other action, `which` 0, called an internal of the
 * Facebook SDK that nothing here creates it for.)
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
        ((FieldBenchPositionLayout) this.target).binding.badgeIcon.setVisibility(4);
    }
}
