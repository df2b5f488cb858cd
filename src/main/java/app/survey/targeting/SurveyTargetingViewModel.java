/*
 * Wraps each targeting result in a SurveyViewModel and publishes it through resultLiveData. A null
 * result publishes null, so observers receive an empty value instead of a stale survey. Because it
 * uses setValue, onTargetingResult must be called on the main thread.
 */
package app.survey.targeting;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.survey.view.SurveyViewModel;
import com.qualtrics.digital.TargetingResult;

import org.jetbrains.annotations.NotNull;

public final class SurveyTargetingViewModel implements TargetingListener {

    @NotNull
    public final MutableLiveData<SurveyViewModel> resultLiveData;

    @Override
    public void onTargetingResult(TargetingResult result) {
        MutableLiveData<SurveyViewModel> liveData = this.resultLiveData;
        SurveyViewModel viewModel;
        if (result != null) {
            viewModel = new SurveyViewModel(result);
        } else {
            viewModel = null;
        }
        liveData.setValue(viewModel);
    }

    public SurveyTargetingViewModel() {
        this.resultLiveData = new MutableLiveData<>();
    }
}
