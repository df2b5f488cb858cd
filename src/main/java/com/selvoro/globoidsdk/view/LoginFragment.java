/*
 * Shows the email and password login form, checks that both fields are filled, and hands the
 * credentials to an ObdeRixActivityCommunicator, which also receives the sign-up,
 * password-reminder and external-provider actions. As the LoginOnGloboObserver.Callback it
 * receives login outcomes and turns them into form errors or into communicator calls such as
 * onUnauthorized, onPendingActivation and callWebView. Most communicator calls go through
 * getCommunicator, so a fragment created without one falls back to the hosting ObdeRixActivity.
 * The view fields are assigned in onCreateView, and loginAlreadyExists, onPendingActivation and
 * fillLoginAndPassword check them for null before use.
 */
package com.selvoro.globoidsdk.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.usertracing.UserTracing;

/**
 * Login form screen; forwards the form's submit, sign-up and password-reminder actions to a
 * ObdeRixActivityCommunicator and receives login outcomes via LoginOnGloboObserver.Callback.
 */
public class LoginFragment extends Fragment implements LoginOnGloboObserver.Callback {

    /**
     * Assigned in onCreateView and null before that, which is why the methods called from outside
     * check them first.
     */
    private EditText mEditEmail;
    private EditText mEditPassword;
    private ImageButton mShowMePassword;

    /**
     * Toggled by the show-password button; false means masked, matching the input type set in
     * onCreateView.
     */
    private boolean passwordIsVisible = false;
    /**
     * When true, onCreateView hides the block that links to sign-up.
     */
    private boolean loginWithoutSignUp = false;
    /**
     * Passed to ExternalAuthButtons to show or hide its Google option.
     */
    private boolean googleEnabled = false;

    /**
     * May be null; getCommunicator then resolves it from the host activity and caches it here.
     */
    private ObdeRixActivityCommunicator communicator;
    private View mView;
    /**
     * Kept as a field because the show-password listener reapplies it after each input type
     * change.
     */
    private Typeface typeOpenSans;

    /**
     * @param loginWithoutSignUp boolean to change between login without sign up and login with signup
     * @param googleEnabled boolean to change Google visibility
     */
    public static LoginFragment newInstance(ObdeRixActivityCommunicator activityCommunicator, boolean loginWithoutSignUp, boolean googleEnabled) {
        // The options are stored only in fields, not in the arguments Bundle, so an instance the
        // system recreates through the no-argument constructor starts with all three at their
        // defaults and gets its communicator through getCommunicator's fallback.
        final LoginFragment f = new LoginFragment();
        f.communicator = activityCommunicator;
        f.loginWithoutSignUp = loginWithoutSignUp;
        f.googleEnabled = googleEnabled;

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Collect screenview
        final String packageName = getActivity().getApplicationContext().getPackageName();
        // Records that the login screen was opened, tagged with the host app's package name.
        EventTracker.screenview(GloboIDSDK.getAppID(), "LoginFragment", "open", packageName, null);

        final Typeface extraBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Bold.ttf");
        typeOpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");

        // Inflate fragment view
        mView = inflater.inflate(R.layout.fragment_obderix_login, container, false);

        Button btnSubmit = mView.findViewById(R.id.fragment_obderix_login_submit);
        btnSubmit.setTypeface(extraBoldTypeface);

        TextView txtSeparator = mView.findViewById(R.id.obderix_title_register);
        txtSeparator.setText(R.string.social_login_separator_label);

        // The external sign-in buttons get the communicator field as passed to newInstance, not
        // through getCommunicator.
        ExternalAuthButtons mExternalAuthButtons = mView.findViewById(R.id.fragment_obderix_login_external_auth_buttons);
        mExternalAuthButtons.setCommunicator(communicator);
        mExternalAuthButtons.setGoogleVisibility(googleEnabled);

        mEditEmail = mView.findViewById(R.id.fragment_obderix_login_email);
        mEditEmail.setTypeface(typeOpenSans);

        mShowMePassword = mView.findViewById(R.id.fragment_obderix_login_show_password);
        // The listener reads mEditPassword, which is assigned later in this method; that works
        // because a click can only arrive after onCreateView has returned.
        mShowMePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordIsVisible = !passwordIsVisible;
                int showPassIcon = passwordIsVisible ?
                        R.drawable.ic_icon_show : R.drawable.ic_icon_hide;
                // Picks the visible or masked input type to match the new state.
                int inputType = passwordIsVisible ? 0x00000010 | 0x00000080 : 0x00000080 | 0x00000001;
                mShowMePassword.setImageResource(showPassIcon);

                mEditPassword.setInputType(inputType);
                // Puts the cursor back at the end of the current text after the input type change.
                mEditPassword.setSelection(mEditPassword.length());
                // Reapplied because setting a password input type can switch the field's typeface.
                mEditPassword.setTypeface(typeOpenSans);
            }
        });

        mEditPassword = mView.findViewById(R.id.fragment_obderix_login_password);
        // Starts masked, consistent with passwordIsVisible being false.
        mEditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditPassword.setTypeface(typeOpenSans);

        mEditPassword.addTextChangedListener(new TextTrimmedWatcher() );

        if(loginWithoutSignUp) {
            LinearLayout lnlRegister = mView.findViewById(R.id.fragment_obderix_login_goto_signup);
            lnlRegister.setVisibility(View.GONE);
        }

        TextView linkGotoSignup = mView.findViewById(R.id.frament_obderix_login_signup_link);
        linkGotoSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommunicator().onSignUp();
            }
        });

        TextView remeberPassword = mView.findViewById(R.id.fragment_obderix_login_remember_password);
        remeberPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommunicator().onRememberPassword();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears any earlier error before validating, so only the current attempt's
                // message is shown.
                hideFormErrorMessage();

                final Editable email = mEditEmail.getText();
                final Editable pass = mEditPassword.getText();

                // Null checks run first, then empty-text checks; the first failing case picks the
                // message and stops the submit.
                if (email == null && pass == null) {
                    showFormErrorMessage("O email e senha devem ser preenchidos.");
                    return;
                } else if (email == null) {
                    showFormErrorMessage("Preencha seu email.");
                    return;
                } else if (pass == null) {
                    showFormErrorMessage("Preencha sua senha.");
                    return;
                }

                boolean emptyEmail = TextUtils.isEmpty(mEditEmail.getText().toString());
                boolean emptyPass = TextUtils.isEmpty(mEditPassword.getText().toString());

                if(emptyEmail && emptyPass) {
                    showFormErrorMessage("O email e senha devem ser preenchidos");
                } else if(emptyEmail) {
                    showFormErrorMessage("Preencha seu email");
                } else if(emptyPass) {
                    showFormErrorMessage("Preencha sua senha");
                } else {
                    final String emailString = mEditEmail.getText().toString();
                    final String passString = mEditPassword.getText().toString();

                    // check easter egg
                    if (triggerEasterEgg(emailString, passString)) return;

                    // Reached only when both fields are non-empty and the easter-egg pair did not
                    // match.
                    getCommunicator().doLogin(emailString, passString);
                }
            }
        });

        return mView;
    }

    @Override
    public void onStart() {
        // Notifies the user-tracing callback before the framework's start logic runs.
        UserTracing.getCallback().onLogin();
        super.onStart();
    }

    /**
     * Returns true, after showing a toast with the SDK version, only for this exact credential
     * pair; the submit handler then skips the login.
     */
    boolean triggerEasterEgg(final String email, final String password) {
        if (email.equals("globoidmobile") && password.equals("version")) {
            Toast.makeText(getActivity(), "SDK Version: 1.14.2", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Override
    public String getEventTrackerObject() {
        // The simple class name is what LoginOnGloboObserver sends as the screenview object.
        return this.getClass().getSimpleName();
    }

    @Override
    public void showExternalProviderAssociationErrorDialog(final String message, String email) {
        // Uses the field directly, so nothing is shown while no communicator has been resolved.
        if(communicator != null) {
            communicator.showExternalProviderAssociationErrorDialog(message, email);
        }
    }

    @Override
    public void showFormErrorMessage(final String message) {
        // Without a live activity the form cannot be updated, so the message is reported to the
        // communicator as an unexpected failure instead.
        if(getActivity() == null || getActivity().isFinishing()) {
            getCommunicator().onFailure(new ObdeRixException(message, ErrorType.ERROR_STATUS_CODE_UNEXPECTED));
        } else {
            // Asks the host to show the login screen before the error styling and text are applied
            // to this view.
            getCommunicator().renderLogin();
            mView.findViewById(R.id.fragment_obderix_login_email_container).setBackgroundResource(R.drawable.bg_input_error);
            mView.findViewById(R.id.fragment_obderix_login_password_container).setBackgroundResource(R.drawable.bg_input_error);

            TextView txtErrorMessage = (TextView) mView.findViewById(R.id.fragment_obderix_login_error_message);
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(message);
        }
    }

    @Override
    public void hideFormErrorMessage() {
        // Restores the normal top and bottom input backgrounds that showFormErrorMessage replaced.
        mView.findViewById(R.id.fragment_obderix_login_email_container).setBackgroundResource(R.drawable.bg_input_top);
        mView.findViewById(R.id.fragment_obderix_login_password_container).setBackgroundResource(R.drawable.bg_input_bottom);

        TextView txtErrorMessage = mView.findViewById(R.id.fragment_obderix_login_error_message);
        txtErrorMessage.setVisibility(View.GONE);
        txtErrorMessage.setText("");
    }

    @Override
    public void onUnauthorized(GloboUser user) {
        getCommunicator().onUnauthorized(user);
    }

    @Override
    public void onPendingActivation(GloboUser user) {
        // Falls back to empty strings when the view has not been created, so the communicator gets
        // empty strings instead of failing on missing views.
        String email = mEditEmail == null ? "" : mEditEmail.getText().toString();
        String password = mEditPassword == null ? "" : mEditPassword.getText().toString();

        getCommunicator().onPendingActivation(user, email, password);
    }

    @Override
    public void onLoginFinished(GloboUser user) {

        // Below Lollipop the web view is not called
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getCommunicator().onLoginFinished(user);
            return;
        }

        // On Lollipop and later, completion goes through callWebView instead of onLoginFinished.
        getCommunicator().callWebView(6, user);
    }

    public void loginAlreadyExists(String email) {

        // Does nothing when the activity is gone or finishing, or when the form has not been
        // inflated.
        if(getActivity() == null || getActivity().isFinishing() ||
                mEditEmail == null || mEditPassword == null)
            return;

        // Prefills the email and moves focus to the password, so only that remains to be typed.
        mEditEmail.setText(email);
        mEditPassword.requestFocus();

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Forces the soft keyboard up for the focused password field.
        if(imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public ObdeRixActivityCommunicator getCommunicator() {
        // Falls back to the hosting activity when newInstance did not supply a communicator. If
        // the host is not a ObdeRixActivity, the exception is printed and null is returned.
        if(this.communicator == null && getActivity() != null) {
            try {
                this.communicator = ((ObdeRixActivity) getActivity()).getCommunicator();
            } catch (ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return this.communicator;
    }

    /**
     * Each field is skipped when the view has not been created yet, so calls made before
     * onCreateView change nothing.
     */
    public void fillLoginAndPassword(String email, String password) {
        if(mEditEmail != null) {
            mEditEmail.setText(email);
        }
        if(mEditPassword != null) {
            mEditPassword.setText(password);
        }
    }
}
