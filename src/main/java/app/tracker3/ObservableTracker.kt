/*
 * Base for trackers that hold one value and push its changes to registered listeners. Subclasses
 * supply startTracking, stopTracking and readState. setValue stores a changed value and passes a
 * snapshot of the listeners to the callback executor. removeListener stops tracking once the last
 * listener is gone, and a single lock guards both the listener set and the value.
 */
package app.tracker3

import android.content.Context
import java.util.LinkedHashSet
import work.constraints.StateListener
import work.controllers.StateController
import work.executor.TaskScheduler
import work.executor.TaskSchedulerImpl

abstract class ObservableTracker<T>(context: Context, taskExecutor: TaskSchedulerImpl) {
	protected val context: Context
	protected val taskExecutor: TaskScheduler
	private val lock: Any = Object()
	private val listeners: MutableSet<StateListener<T>> = LinkedHashSet()
	/**
	 * While this is null, every setValue call notifies, even one that passes an equal value.
	 */
	private var value: T? = null

	abstract fun startTracking()

	abstract fun stopTracking()

	abstract fun readState(): T


	fun removeListener(listener: StateController<T>) {
		synchronized(lock) {
			// Tracking stops only when this call removed the listener and left the set empty, so
			// removing an unknown listener has no effect.
			if (listeners.remove(listener) && listeners.isEmpty()) {
				stopTracking()
			}
		}
	}

	fun setValue(newValue: T) {
		synchronized(lock) {
			if (value == null || value != newValue) {
				value = newValue
				val listenersList = listeners.toList()
				// Listeners are notified on the callback executor with a snapshot of the set
				(taskExecutor as TaskSchedulerImpl).callbackExecutor.execute {
					listenersList.forEach { it.onStateChanged(newValue) }
				}
			}
		}
	}


	init {
		// Only the application context is kept, not the context passed in.
		this.context = context.applicationContext
		this.taskExecutor = taskExecutor
	}
}
