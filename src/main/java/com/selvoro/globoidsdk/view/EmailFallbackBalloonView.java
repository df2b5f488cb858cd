package com.selvoro.globoidsdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selvoro.globoidsdk.R;

/**
 * The balloon shown under the e-mail field when the e-mail is already registered: register
 * another e-mail, recover the password, or log in with this e-mail. While it shows, it takes the
 * place of the form part below it.
 */
public class EmailFallbackBalloonView extends FrameLayout {
    public EmailFallbackBalloonView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_obderix_email_fallback_balloon, this, true);
    }

    public void show(View formDown) {
        setVisibility(View.VISIBLE);
        formDown.setVisibility(View.GONE);
    }

    public void hide(View formDown) {
        setVisibility(View.GONE);
        formDown.setVisibility(View.VISIBLE);
    }

    public void setOnClickListenerFallbackRegisterAnotherEmail(OnClickListener listener) {
        findViewById(R.id.view_email_fallback_register_another_email).setOnClickListener(listener);
    }

    public void setOnClickListenerFallbackForgotPasswordButton(OnClickListener listener) {
        findViewById(R.id.view_email_fallback_forgot_password).setOnClickListener(listener);
    }

    public void setOnClickListenerFallbackLoginWithThisEmail(OnClickListener listener) {
        findViewById(R.id.view_email_fallback_login_with_this_email).setOnClickListener(listener);
    }
}
