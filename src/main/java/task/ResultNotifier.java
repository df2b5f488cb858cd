/*
 * Runnable posted to the main looper once a task's result is set; it passes a non-null value to
 * the success listeners and otherwise hands the error to the failure path.
 */
package task;

import java.util.ArrayList;

public final class ResultNotifier implements Runnable {
    public final ResultTask task;

    public ResultNotifier(ResultTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.result == null) {
            return;
        }
        TaskResult result = task.result;

        Object obj = result.value;
        if (obj != null) {
            synchronized (task) {
                // Iterating over a copy lets a listener add or remove listeners during the loop
                // without a concurrent modification error.
                for (ResultListener listener : new ArrayList<ResultListener>(task.successListeners)) {
                    listener.onResult(obj);
                }
            }
        } else {
            ResultTask.notifyFailure(task, result.error);
        }
    }
}
