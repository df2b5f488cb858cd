package br.com.ralratro.cartolafc.sponsor.leave;

import android.view.View;

import mvp.BaseView;

/**
 * View contract of the leave sponsor screen, also receiving its clicks.
 */

public interface LeaveSponsorView extends BaseView, View.OnClickListener {

    void showProgress();

    void hideProgress();

    void hideContent();

    void hideErrorView();
}
