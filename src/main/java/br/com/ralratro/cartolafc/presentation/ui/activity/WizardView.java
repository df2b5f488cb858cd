package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.support.v4.view.ViewPager;

import com.selvoro.globoidsdk.GloboLoginCallback;

/**
 * Receives pager page changes and ObdeRix login callbacks.
 */
public interface WizardView extends ViewPager.OnPageChangeListener, GloboLoginCallback {

    void setupViewPager();

    void setupActionButtons();

    void sendScreen();

}
