/*
 * Receives from the constraints tracker the work specs whose constraints became met or unmet.
 */
package work.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WorkConstraintsCallback {

    void onConstraintsUnmet(@NotNull ArrayList workSpecs);

    void onConstraintsMet(@NotNull List<WorkSpec> workSpecs);
}
