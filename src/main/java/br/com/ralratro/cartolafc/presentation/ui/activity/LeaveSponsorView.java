/*
 * Contract the presenter uses to drive the leave-sponsor screen: give it both sponsors, report a
 * generic error, or signal that the update finished.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;

public interface LeaveSponsorView extends BaseView, View.OnClickListener, Morpheus.OnClickListener {

    void manageSponsorshipUpdate();
    void setupSponsors(EditorialVO sponsorToBeLeft, EditorialVO sponsorToBeOccupied);
    void setupGenericError();

}
