/*
 * Second step of creating a league: the fragment shows one image, whose drawable id arrives as a
 * fragment argument that AndroidAnnotations injects before the views are bound.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_new_league_step_two)
public class NewLeagueStepTwoFragment extends BaseFragment {

    @ViewById(R.id.fragment_new_league_step_two_imageview)
    AppCompatImageView cupImage;

    @FragmentArg("NEW_LEAGUE_STEP_TWO_CUP_IMAGE")
    int mainDrawable;

    @AfterViews
    public void setup() {
        cupImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), mainDrawable));
    }

    /**
     * This method is left empty, as are onErrorClosed and onErrorRetry, so errors and the error
     * dialog's buttons cause nothing on this screen.
     */
    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent error) {

    }


    public void onErrorClosed() {

    }

    public void onErrorRetry() {

    }
}
