/*
 * Confirmation screen shown after a league is created, with the league name taken from the NAME
 * extra. The close icon, the back key and the go-to-league button all lead to clickBack, then
 * finishWithCustomAnimation and finishAnimation. finishAnimation slides the content out and turns
 * the status bar transparent as the slide starts. When the slide ends it sets result code 543,
 * carrying the SLUG extra under NEW_LEAGUE_CREATED_SLUG, and finishes without a window transition.
 * The presenter is attached in afterViews, once the layout's views are bound.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.CreatedLordeTiaPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.CreatedLordeTiaPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimations;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_created_classic_league)
public class CreatedLordeTiaActivity
        extends BaseActivity
        implements CreatedLordeTiaView {

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @Bean(CreatedLordeTiaPresenterImpl.class)
    CreatedLordeTiaPresenter createdLordeTiaPresenter;

    @Bean(CustomAnimationsImpl.class)
    CustomAnimations customAnimations;

    /**
     * Returned to the caller in the result intent when the exit animation ends.
     */
    @Extra("SLUG")
    String slug;

    /**
     * Shown as the title by setTitleLeague.
     */
    @Extra("NAME")
    String leagueName;

    @ViewById(R.id.view_modal_header_textview_title)
    TextView textViewTitle;

    @ViewById(R.id.view_modal_header_imageview_close)
    AppCompatImageView appCompatImageViewClose;

    @ViewById(R.id.activity_created_classic_league_textview_title)
    AppCompatTextView appCompatTextViewLeagueTitle;

    @ViewById(R.id.activity_created_classic_league_button_go_to_league)
    CustomButton customButtonGoToLeague;

    /**
     * linearLayout and viewModalHeader are bound to the same id, so both reference one view; the
     * animations run on linearLayout.
     */
    @ViewById(R.id.activity_created_classic_league_content_main)
    LinearLayoutCompat linearLayout;

    @ViewById(R.id.activity_created_classic_league_textview_success)
    AppCompatTextView appCompatTextViewLeagueSuccess;

    @ViewById(R.id.activity_created_classic_league_textview_description)
    AppCompatTextView appCompatTextViewLeagueDescription;

    @ViewById(R.id.activity_created_classic_league_content_main)
    View viewModalHeader;

    /**
     * Holds the set from startAnimation; finishAnimation uses its own local set and leaves this
     * field unchanged.
     */
    AnimationSet animationSet;

    Animation.AnimationListener animationListener;

    @AfterViews
    public void afterViews() {
        // The presenter is attached only here, after view binding, so any view method it calls
        // finds its views in place.
        createdLordeTiaPresenter.attachView(this);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    @Override
    public void setTitleLeague() {
        appCompatTextViewLeagueTitle.setText(leagueName);
    }

    @Override
    public void showButtonClose() {
        appCompatImageViewClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupTypeFaceLayout() {
        appCompatTextViewLeagueSuccess.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewLeagueTitle.setTypeface(fontTypeImpl.getProximaNovaBlack());
        appCompatTextViewLeagueDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
        customButtonGoToLeague.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        // Below API 21 this does nothing, and the flag is required for setStatusBarColor to take
        // effect; the argument is a color resource id resolved through ContextCompat.getColor, not
        // an ARGB value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent baseErrorEvent) {

    }

    @Click(R.id.view_modal_header_imageview_close)
    void clickButtonClose() {
        // Goes through onBackPressed so the close icon finishes the same animated way as the back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity at once; it
        // always goes through the slide-out animation.
        clickBack();
    }


    void clickBack() {
        finishWithCustomAnimation();
    }

    @Override
    public void finishWithCustomAnimation() {
        finishAnimation();
    }

    @Override
    public void startAnimation() {
        // Slides linearLayout in from the bottom with an accelerate-decelerate interpolator and
        // keeps the returned set in the field.
        animationSet = customAnimations.startWithInterpolator(
                this,
                linearLayout,
                R.anim.anim_slide_in_bottom_sort_filter,
                new AccelerateDecelerateInterpolator());
    }

    @Override
    public void finishAnimation() {
        AnimationSet animationSet = customAnimations.start(
                this,
                linearLayout,
                R.anim.anim_slide_out_top_fast);
        // The activity is closed only from onAnimationEnd, so it stays open until the slide-out
        // finishes.
        animationListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                setStatusBarColor(android.R.color.transparent);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // setResult must come before finish for the caller to receive code 543 and the
                // slug; overridePendingTransition(0, 0) suppresses the default exit transition,
                // since the slide-out has already played.
                setResult(543, new Intent().putExtra("NEW_LEAGUE_CREATED_SLUG", slug));
                finish();
                overridePendingTransition(0, 0);
            }
        };
        animationSet.setAnimationListener(animationListener);
        linearLayout.setVisibility(View.GONE);
    }

    @Click(R.id.activity_created_classic_league_button_go_to_league)
    void clickGoToLeague() {
        // No separate navigation here: the button closes the screen the same way as back,
        // returning the new league's slug to the caller.
        clickBack();
    }

    public void onErrorRetry() {
    }

    public void onErrorClosed() {
    }
}
