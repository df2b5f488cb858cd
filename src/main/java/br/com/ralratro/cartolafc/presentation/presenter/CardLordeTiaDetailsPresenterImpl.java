/*
 * Presenter that takes a card details view and runs its setup in a fixed order: font, profile
 * image, shield image, title, then subtitle. It keeps the view in a field and has no other state
 * of its own.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.presentation.ui.fragment.CardLordeTiaDetailsView;

import org.androidannotations.annotations.EBean;

/**
 * AndroidAnnotations generates the CardLordeTiaDetailsPresenterImpl_ subclass that builds
 * instances and injects the inherited fields.
 */
@EBean
public class CardLordeTiaDetailsPresenterImpl extends BasePresenterImpl implements CardLordeTiaDetailsPresenter{

    private CardLordeTiaDetailsView cardLordeTiaDetailsView;

    @Override
    public void attachView(@NonNull CardLordeTiaDetailsView view) {
        // The view is stored first, so the field is set before any setup call runs.
        cardLordeTiaDetailsView = view;

        // The font change runs before the title and subtitle are set up.
        cardLordeTiaDetailsView.changeFontType();

        cardLordeTiaDetailsView.loadProfileImage();

        cardLordeTiaDetailsView.loadShieldImage();

        cardLordeTiaDetailsView.setupCardTitle();

        cardLordeTiaDetailsView.setupCardSubTitle();
    }
}
