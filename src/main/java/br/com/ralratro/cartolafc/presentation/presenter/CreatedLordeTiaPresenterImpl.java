/*
 * On attach, keeps the view and has it show the close button, set up fonts, set the league title
 * and status bar colour, and start its animation. It then reports the screen path to tracking.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedLordeTiaView;

import org.androidannotations.annotations.EBean;

@EBean
public class CreatedLordeTiaPresenterImpl extends BasePresenterImpl implements CreatedLordeTiaPresenter {

    private CreatedLordeTiaView createdLordeTiaView;

    @Override
    public void attachView(CreatedLordeTiaView createdLordeTiaView) {
        this.createdLordeTiaView = createdLordeTiaView;
        createdLordeTiaView.showButtonClose();
        this.createdLordeTiaView.setupTypeFaceLayout();
        this.createdLordeTiaView.setTitleLeague();
        // Passes a colour resource id, not a resolved colour value.
        this.createdLordeTiaView.setStatusBarColor(R.color.primary);
        createdLordeTiaView.startAnimation();
        trackingService.sendScreen("#/ligas/criar-liga/taca-flamula/");
    }

}
