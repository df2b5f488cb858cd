/*
 * Operations the team registration screen exposes: filling the club spinner, showing and hiding
 * field errors, generic errors and validation loading, handling profile-completion and edition
 * modes, setting the result and closing, and toggling the pro or free account indicator and the
 * pro link. Extending the listener interfaces makes the implementer the handler for spinner
 * selection, clicks, touches, focus changes and Morpheus clicks.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface TeamUserRegistrationView extends BaseView, AdapterView.OnItemSelectedListener, View.OnClickListener,
        View.OnTouchListener, View.OnFocusChangeListener, Morpheus.OnClickListener {

    void insertSpinnerItems(List<ClubVO> clubs);

    void hideTeamNameError();

    void showGenericError();

    void showLoadingDialogTeamValidation();

    void manageConcludeProfile();

    void manageEditionMode();

    void setTeamUpdatedResult();

    void closeActivity();

    void setupFocusListener();

    void setupSpinner();

    void manageLogoutVisibility();

    void setupToolbar();

    void showProAccountIndicator();

    void showFreeAccountIndicator();

    void showProRedirectLink();

    void hideProRedirectLink();

}
