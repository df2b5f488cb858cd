/*
 * Contract for a presenter whose only operation is attaching a CreatedLordeTiaView.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedLordeTiaView;

public interface CreatedLordeTiaPresenter {

    void attachView(CreatedLordeTiaView createdLordeTiaView);

}
