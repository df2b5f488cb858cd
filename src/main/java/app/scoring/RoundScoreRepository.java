/*
 * Turns reset progress callbacks into ProcessingStateViewModel values set on one LiveData that
 * observers read.
 */
package app.scoring;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.reset.processing.controller.ResetProgressListener;

import org.jetbrains.annotations.NotNull;

import ui.state.ProcessingState;
import ui.state.ProcessingStateViewModel;

public final class RoundScoreRepository implements ResetProgressListener {

    @NotNull
    public final MutableLiveData<ProcessingStateViewModel> liveData = new MutableLiveData<>();

    @Override
    public final void onProgress(double totalProgress, int numberOfProgress) {
        // LiveData.setValue must run on the main thread. The third argument is the ratio: 3.0 over
        // 4 gives 0.75, and a count of 0 yields infinity or NaN rather than an exception.
        this.liveData.setValue(new ProcessingStateViewModel(totalProgress, (double) numberOfProgress, (float) (totalProgress / (double) numberOfProgress), 1.0F, new ProcessingState.DefaultProcessingState()));
    }

}
