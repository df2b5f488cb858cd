/*
 * Sits between a finished job and the next callback and passes results on unchanged, except when a
 * RETRY arrives with startTime at 5 or more and a retryStrategy other than 1. In that case it asks
 * the dispatcher to reschedule the job and reports FAILURE instead.
 */
package job.callbacks;

import androidx.core.util.Consumer;

import com.urbanairship.UALog;
import com.urbanairship.job.JobResult;

public final class RetryingJobCallback implements Consumer<JobResult> {
    public final JobInfo jobInfo;
    public final Consumer callback;
    public final com.urbanairship.job.a_2 dispatcher;
    public final long startTime;

    public RetryingJobCallback(com.urbanairship.job.a_2 dispatcher, JobInfo jobInfo, long startTime, JobResultCompleter callback) {
        this.dispatcher = dispatcher;
        this.jobInfo = jobInfo;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void accept(JobResult jobResult) {
        UALog.v("Job finished. Job info: %s, result: %s", this.jobInfo, jobResult);
        boolean isRetry = jobResult == JobResult.RETRY;
        boolean limitReached = this.startTime >= 5;
        boolean skipsReschedule = this.jobInfo.retryStrategy == 1;
        // For example, RETRY with startTime 4 is forwarded as RETRY. With startTime 5 and
        // retryStrategy 0, the job is rescheduled and reported as FAILURE.
        if (!isRetry || !limitReached || skipsReschedule) {
            this.callback.accept(jobResult);
            return;
        }
        UALog.v("Job retry limit reached. Rescheduling for a later time. Job info: %s", this.jobInfo);
        this.dispatcher.b(this.jobInfo, com.urbanairship.job.a_2.g);
        this.callback.accept(JobResult.FAILURE);
    }
}
