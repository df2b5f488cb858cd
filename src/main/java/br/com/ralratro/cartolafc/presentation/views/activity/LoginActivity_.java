/*
 * Subclass of LoginActivity that assigns its facade and helper fields and inflates activity_login
 * at the end of onCreate. The inflation then binds the title, description, login button and error
 * views. Listeners are attached to the login button, the error button and the error close image
 * when each exists, and initViews runs after that. No intent extras are read, so setIntent is not
 * overridden. Intent builders are offered for both a Context caller and a Fragment caller.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.presentation.facade.LeagueService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that calls onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for the listener registration during setup and the base
        // onCreate, then restores the previous one.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // Inflating here triggers view binding, so the view fields are null before this line.
        setContentView(R.layout.activity_login);
    }

    /**
     * Only helper fields are assigned; nothing is read from the intent.
     */
    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.loginFacade = LeagueService.getInstance((Context) this);
        super.sessionHelper = AnalyticsTracker.getInstance(this);
        super.analyticsTracker = AnalyticsHelper.getInstance(this);
        super.dialogHelper = ErrorViewHelper.getInstance(this);
    }

    /**
     * Views are bound again after every content change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static LoginActivityIntentBuilder intentFor(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

    /**
     * Variant of the builder for a Fragment caller.
     */
    public static LoginActivityIntentBuilder intentFor(Fragment fragment) {
        return new LoginActivityIntentBuilder(fragment);
    }

    /**
     * A missing id gives a null field and its listener is skipped. initViews runs last, once every
     * field and listener is final.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        View closeView = finder.findViewById(R.id.view_error_content_imageview_close);
        errorTitleView = ((AppCompatTextView) finder.findViewById(R.id.view_error_title));
        errorDescriptionView = ((AppCompatTextView) finder.findViewById(R.id.view_error_description));
        errorButton = ((AppCompatButton) finder.findViewById(R.id.view_error_button));
        errorContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_error_content));
        titleView = ((AppCompatTextView) finder.findViewById(R.id.activity_login_text_view_title));
        descriptionView = ((AppCompatTextView) finder.findViewById(R.id.activity_login_text_view_description));
        loginButton = ((Button) finder.findViewById(R.id.activity_login_button_login));
        if (loginButton!= null) {
            loginButton.setOnClickListener(new LoginButtonClickListener(this));
        }
        if (errorButton!= null) {
            errorButton.setOnClickListener(new LoginErrorButtonClickListener(this));
        }
        if (closeView!= null) {
            closeView.setOnClickListener(new LoginErrorCloseClickListener(this));
        }
        super.initViews();
    }

}
