/*
 * Runs one job on whatever thread calls run. The job's g method computes a JobResult from the
 * airship and job info, the outcome is logged at verbose level, and the callback then receives it.
 */
package job.callbacks;

import androidx.core.util.Consumer;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.job.JobResult;

public final class JobRunnable implements Runnable {
    public final Consumer callback;
    public final UAirship airship;
    public final com.urbanairship.a_2 job;
    public final JobInfo jobInfo;

    public JobRunnable(com.urbanairship.a_2 job, UAirship airship, JobInfo jobInfo, Consumer callback) {
        this.job = job;
        this.airship = airship;
        this.jobInfo = jobInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.urbanairship.a_2 job = this.job;
        UAirship airship = this.airship;
        JobInfo jobInfo = this.jobInfo;
        // An exception thrown here leaves run without logging or calling the callback.
        JobResult result = job.g(airship, jobInfo);
        UALog.v("Finished: %s with result: %s", jobInfo, result);
        this.callback.accept(result);
    }
}
