/*
 * Lets the user pick between a knockout league and a classic league. Once the views are bound it
 * attaches itself to TypeLeaguePresenter, which works with it through the TypeLeagueView
 * callbacks. Each card tap records which type was chosen, reports an event and asks the presenter
 * whether the user may create that type, passing isPro. Results from the creation screens are
 * forwarded to this screen's caller, and every exit path returns RESULT_OK with a right-slide
 * animation.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.TypeLeaguePresenter;
import br.com.ralratro.cartolafc.presentation.presenter.TypeLeaguePresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_type_league)
public class TypeLeagueActivity extends BaseActivity implements TypeLeagueView {

    /**
     * Both creation screens are started with this code, so onResultCreatedLeague receives results
     * from whichever one was opened.
     */
    static final int REQUEST_CODE = 2342;

    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView appCompatImageViewToolbarBack;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewToolbarTitle;

    @ViewById(R.id.view_item_type_league_knockout_card_view)
    CardView knockoutCardView;

    @ViewById(R.id.activity_type_league_textview_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.view_item_type_league_knockout_textview_name)
    AppCompatTextView appCompatTextViewKnockoutName;

    @ViewById(R.id.view_item_type_league_knockout_textview_description)
    AppCompatTextView appCompatTextViewKnockoutDescription;

    @ViewById(R.id.view_item_type_league_classic_textview_name)
    AppCompatTextView appCompatTextViewClassicName;

    @ViewById(R.id.view_item_type_league_classic_textview_description)
    AppCompatTextView appCompatTextViewClassicDescription;

    /**
     * Read from the IS_PRO intent extra and kept across recreation. It decides whether the
     * knockout card is usable and is passed to the presenter's permission checks.
     */
    @Extra("IS_PRO")
    @InstanceState
    boolean isPro;

    MorpheusDialog morpheusDialog;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @Bean(TypeLeaguePresenterImpl.class)
    TypeLeaguePresenter typeLeaguePresenter;

    /**
     * Records which card was tapped last, so a result for request 6546 can open the matching
     * creation screen. It is kept in saved state because the activity may be recreated while
     * another screen is on top.
     */
    @InstanceState
    boolean typeKnockoutClicked;

    @AfterViews
    void afterViews() {
        // The dialog is built before attachView, so it already exists whenever the presenter calls
        // showProgressDialog, hideLoadingDialog or showCreationLimit.
        morpheusDialog = new MorpheusDialog(this);
        typeLeaguePresenter.attachView(this);
    }

    @Override
    public void showBackToolbar() {
        appCompatImageViewToolbarBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitleToolbar() {
        appCompatTextViewToolbarTitle.setText(R.string.activity_type_league_title);
    }

    @Override
    public void changeFontType() {
        appCompatTextViewTitle.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewKnockoutName.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewKnockoutDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
        appCompatTextViewClassicName.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewClassicDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
    }

    @Override
    public void showProgressDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed finishes the activity, so the caller
        // receives it on this path.
        setResult(RESULT_OK);
        super.onBackPressed();
        // Runs after finishing so the exit uses the right-slide animation instead of the default
        // one.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    @Click(R.id.view_item_type_league_knockout_card_view)
    void clickLeagueKnockout() {
        // The flag is set before the presenter calls so that a later result for request 6546 opens
        // the knockout flow. The two strings are passed to the event call exactly as they stand.
        typeKnockoutClicked = true;
        typeLeaguePresenter.sendEventClickLeagueKnockout("touchpoint pro", "criar liga mata mata [indireto]");
        typeLeaguePresenter.checkIfUserCanCreateLorveMex(isPro);
    }

    @Click(R.id.view_item_type_league_classic_card_view)
    void clickLordeTia() {
        typeKnockoutClicked = false;
        typeLeaguePresenter.sendEventClickLordeTia("touchpoint pro", "criar liga classica [indireto]");
        typeLeaguePresenter.checkIfUserCanCreateLordeTia(isPro);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    @Override
    public void callNewLeagueStepOneActivity() {
        // The knockout's first step is NewLeagueKnockoutStepOneActivity now (its presenter is this step's).
        NewLeagueKnockoutStepOneActivity_
                .intent(this)
                .extra(NewLeagueKnockoutStepOneActivity_.EDIT_MODE_EXTRA, false)
                .startForResult(REQUEST_CODE);
        // The left-slide entry mirrors the right-slide exit used in onBackPressed.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void callNewLordeTiaActivity() {
        NewLordeTiaActivity_
                .intent(this)
                .startForResult(REQUEST_CODE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void showCreationLimit(boolean isPro) {
        // Tapping the dialog button dismisses it and then leaves through onBackPressed, so the
        // caller gets RESULT_OK.
        morpheusDialog.showCreationLimit(isPro, new Morpheus.OnClickListener() {
            @Override
            public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
                dialog.dismiss();
                onBackPressed();
            }
        });
    }

    @Override
    public void setupKnockoutButton() {
        // Non-pro users see the knockout card at half opacity and cannot tap it. Pro users get it
        // fully opaque and clickable.
        if (isPro) {
            enableCreateLorveMex();
        } else {
            disableCreateLorveMex();
        }
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are skipped, so no blank message is shown.
        if (message != null && !message.isEmpty()) {
            MessageUtil.showMessage(this, message);
        }
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
    }

    @OnActivityResult(REQUEST_CODE)
    void onResultCreatedLeague(int resultCode, Intent data) {
        // For result codes 543 and 5343, the code and data are passed on to this screen's caller
        // and this screen closes. Any other code, including a cancel, keeps the user here to
        // choose again.
        switch (resultCode) {
            case 543:
                setResult(resultCode, data);
                finish();
                break;

            case 5343:
                setResult(resultCode, data);
                finish();
                break;

            default:
                break;
        }
    }

    @OnActivityResult(6546)
    void onResultElravexPro(int resultCode) {
        // On result 6547 the typeKnockoutClicked flag picks which creation screen opens, directly
        // and without another permission check. Other results leave the screen unchanged.
        switch (resultCode) {
            case 6547:
                if (typeKnockoutClicked) {
                    callNewLeagueStepOneActivity();
                } else {
                    callNewLordeTiaActivity();
                }
                break;

            default:
                break;
        }
    }

    public void onErrorRetry() {

    }

    public void onErrorClosed() {

    }

    private void enableCreateLorveMex() {
        knockoutCardView.setClickable(true);
        knockoutCardView.setAlpha(1F);
    }

    private void disableCreateLorveMex() {
        knockoutCardView.setClickable(false);
        knockoutCardView.setAlpha(0.5F);
    }

}
