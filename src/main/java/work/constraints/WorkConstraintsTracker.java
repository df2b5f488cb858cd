/*
 * Follows seven constraint controllers built from one Trackers instance and reports to an optional
 * callback which work specs none of them holds back. Every method holds the same lock, so checks,
 * listener swaps and resets never interleave. replaceWorkSpecs gives the specs to every controller
 * and makes this tracker their listener. onConstraintsChanged keeps the specs that isUnconstrained
 * accepts and passes them to onConstraintsMet.
 */
package work.constraints;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import app.tracker3.Trackers;

import androidx.work.Logger;

import app.work.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Container class which is used to track a group of {@link ConstraintController} instances for
 * constraint changes.
 */
public final class WorkConstraintsTracker implements ConstraintController.ConstraintListener {

    @NotNull
    public final ConstraintController<?>[] controllers;
    public final WorkConstraintsCallback callback;

    @NotNull
    public final Object lock;

    public WorkConstraintsTracker(@NotNull Trackers trackers, WorkConstraintsCallback workConstraintsCallback) {
        // The four network controllers share trackers.networkStateTracker. Array order is the
        // order in which isUnconstrained checks them, and the first hit is the one it reports.
        this.controllers = new ConstraintController<?>[] {
                new BatteryChargingController(trackers.batteryChargingTracker),
                new BatteryNotLowController(trackers.batteryNotLowTracker),
                new StorageNotLowController(trackers.storageNotLowTracker),
                new NetworkConnectedController(trackers.networkStateTracker),
                new NetworkUnmeteredController(trackers.networkStateTracker),
                new NetworkNotRoamingController(trackers.networkStateTracker),
                new NetworkMeteredController(trackers.networkStateTracker)};
        // May be null; both listener methods then skip the call.
        this.callback = workConstraintsCallback;
        // Java monitors are reentrant, so onConstraintsChanged can call isUnconstrained while it
        // holds this lock.
        this.lock = new Object();
    }

    @Override
    public void reportUnconstrained(@NotNull ArrayList workSpecs) {
        synchronized (this.lock) {
            if (this.callback != null) {
                this.callback.onConstraintsUnmet(workSpecs);
            }
        }
    }

    @Override
    public void onConstraintsChanged(@NotNull ArrayList ids) {
        synchronized (this.lock) {
            List<WorkSpec> unconstrainedWorkSpecs = new ArrayList<WorkSpec>();
            // Each entry is cast to WorkSpec and kept only if isUnconstrained accepts its id. The
            // callback gets the kept list even when it is empty.
            for (Object ids2 : ids) {
                WorkSpec ww = (WorkSpec) ids2;
                if (this.isUnconstrained(ww.id)) {
                    unconstrainedWorkSpecs.add(ww);
                }
            }
            for (Object tt : unconstrainedWorkSpecs) {
                WorkSpec t = (WorkSpec) tt;
                Logger.get().a(ConstraintsTrackerLog.TAG, "Constraints met for " + t);
            }
            if (this.callback != null) {
                this.callback.onConstraintsMet(unconstrainedWorkSpecs);
            }
        }
    }

    /**
     * Returns false at the first controller that has a non-null current value, has that value
     * accepted by isWithinConstraints, and lists the id, and logs that controller's class name.
     * Otherwise it returns true, including when no controller knows the id.
     */
    public boolean isUnconstrained(@NotNull String workSpecId) {
        synchronized (this.lock) {
            ConstraintController unconstrainedController = null;
            for (ConstraintController controller : this.controllers) {
                Object controllerCV = controller.currentValue;
                if (controllerCV != null && controller.isWithinConstraints(controllerCV) && controller.workSpecIds.contains(workSpecId)) {
                    unconstrainedController = controller;
                    break;
                }
            }

            if (unconstrainedController != null) {
                Logger.get().a(ConstraintsTrackerLog.TAG, "Work " + workSpecId + " constrained by " + unconstrainedController.getClass().getSimpleName());
            }

            return unconstrainedController == null;
        }
    }

    /**
     * Runs three passes: it clears each set listener, swaps the specs, then sets this tracker as
     * listener. The swap therefore happens while no controller has a listener, and updateListener
     * is told of each switch with the controller's current value.
     */
    public void replaceWorkSpecs(@NotNull Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }
            for (ConstraintController<?> controller : this.controllers) {
                controller.replaceWorkSpecs(workSpecs);
            }

            for (ConstraintController controller : this.controllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Only controllers with matching specs are cleared and detached from their tracker; those with
     * an empty list are left as they are.
     */
    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                ArrayList matchingWorkSpecs = controller.matchingWorkSpecs;
                if (!matchingWorkSpecs.isEmpty()) {
                    matchingWorkSpecs.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
