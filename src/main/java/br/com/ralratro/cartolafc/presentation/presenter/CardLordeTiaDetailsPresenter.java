/*
 * Contract for a presenter that gets a card details view attached to it.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.presentation.ui.fragment.CardLordeTiaDetailsView;

public interface CardLordeTiaDetailsPresenter {

    /**
     * The view must be non-null because the implementation calls it straight away.
     */
    void attachView(@NonNull CardLordeTiaDetailsView view);

}
