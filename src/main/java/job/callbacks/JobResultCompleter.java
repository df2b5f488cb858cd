/*
 * Completes the supplied future according to a JobResult's ordinal position in its enum, so
 * reordering JobResult's constants changes which branch runs.
 */
package job.callbacks;

import androidx.core.util.Consumer;
import androidx.work.l_2;

import com.urbanairship.job.JobResult;

public final class JobResultCompleter implements Consumer<JobResult> {
    public final androidx.concurrent.futures.a_2 future;

    public JobResultCompleter(androidx.concurrent.futures.a_2 future) {
        this.future = future;
    }

    @Override
    public final void accept(JobResult jobResult) {
        int ordinal = jobResult.ordinal();
        androidx.concurrent.futures.a_2 future = this.future;
        // Cases fall through. Ordinal 1 passes three objects to a in turn, ordinal 2 passes two,
        // ordinal 0 passes one, and any other ordinal passes none.
        switch (ordinal) {
            case 1:
                future.a(new l_2.a_2.b_2());
                // falls through
            case 2:
                future.a(new l_2.a_2.a_3());
                // falls through
            case 0:
                future.a(new l_2.a_2.c_2());
                break;
            default:
                break;
        }
    }
}
