package app.survey.targeting;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.survey.view.SurveyViewModel;
import com.qualtrics.digital.TargetingResult;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a targeting result into a survey view model for observers.
 */
public final class SurveyTargetingViewModel implements TargetingListener {

    @NotNull
    public final E_2<SurveyViewModel> resultLiveData;

    @Override
    public void onTargetingResult(TargetingResult result) {
        E_2<SurveyViewModel> liveData = this.resultLiveData;
        SurveyViewModel viewModel;
        // A null result publishes null, so observers see no survey instead of keeping an old one.
        if (result != null) {
            viewModel = new SurveyViewModel(result);
        } else {
            viewModel = null;
        }
        liveData.i(viewModel);
    }

    public SurveyTargetingViewModel() {
        this.resultLiveData = new E_2<>();
    }
}
