/*
 * Runs a sign-up form: it builds the screen, checks each field when it loses focus or when the
 * form is submitted, and asks the server whether the email is free before registering. Every check
 * writes one bit of mFieldErrors, setting it on failure and clearing it on success, so the form
 * can be sent only when the mask is zero. Optional profile fields come from userDataFields and are
 * read back through userDataValues when building the payload. The sign-up request reports back
 * through the LoginOnGloboObserver.Callback methods at the end, which pass each outcome to the
 * communicator.
 */
package com.selvoro.globoidsdk.view;

import br.com.ralratro.cartolafc.common.custom.CustomTypefaceSpan;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvoro.obderix.pushauth.PushAuthToken;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.model.City;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.Phone;
import com.selvoro.globoidsdk.model.UserData;
import com.selvoro.globoidsdk.model.UserDataField;
import com.selvoro.globoidsdk.model.UserDataFields;
import com.selvoro.globoidsdk.service.GloboIDSDKService;
import com.selvoro.globoidsdk.service.routes.RegistrationPayload;
import com.selvoro.globoidsdk.usertracing.UserTracing;
import com.selvoro.globoidsdk.util.EmailValidationResponse;
import com.selvoro.globoidsdk.util.Validate;
import com.selvoro.globoidsdk.view.userdata.BirthdateView;
import com.selvoro.globoidsdk.view.userdata.ValueField;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpFragment extends Fragment implements LoginOnGloboObserver.Callback {

    /**
     * Each constant is one bit of mFieldErrors, with values 1, 2, 4, 8, 16 and 32. For example, an
     * empty name plus an unchecked terms box leaves the mask at 1 | 8 = 9, and clearing a check
     * with &= ~bit leaves the other bits as they are.
     */
    private static final int ERR_NAME_FIELD = 0b01;
    private static final int ERR_EMAIL_FIELD = 0b10;
    private static final int ERR_PASSWORD_FIELD = 0b0100;
    private static final int ERR_USETERMS_FIELD = 0b01000;
    private static final int ERR_EMAIL_ALREADY_EXISTS = 0b010000;
    private static final int ERR_USER_DATA_FIELD = 0b0100000;

    private View mLayout;
    private EditText mEditTextUserName, mEditTextUserEmail, mEditTextUserPassword;
    private ImageButton mButtonShowMePassword;
    private Button mButtonSignUp;
    private TextView mTextViewCallLogin, mTextViewNameError, mTextViewEmailError,
            mTextViewPasswordError, mTextViewTermsOfUseError, mTextViewAgreementAndPolicy;
    private LinearLayout mFormDown;
    private CheckBox mCheckboxConfirmUserTermAgreement;
    private RelativeLayout mContainerInputPassword;
    private ObdeRixActivityCommunicator mCommunicator;
    private EmailFallbackBalloonView mBalloonView;
    private Typeface typeOpenSans;
    /**
     * Toggled by the show-password button and picks which input type and icon the password field
     * gets next.
     */
    private boolean mPasswordVisible;
    /**
     * Filled with the formatted agreement label in layoutComponents. Both link setters add their
     * spans to this same object, so the finished label carries both links.
     */
    private Spannable mAgreementAndPolicySpannable;
    /**
     * Null means no extra profile fields, and both addsUserDataFieldsToView and
     * verifyUserDataFields then return at once.
     */
    private UserDataFields userDataFields;
    /**
     * Maps each requested profile field to its view. It stays null when userDataFields is null,
     * which getFieldsData checks before reading it.
     */
    private EnumMap<UserData, ValueField> userDataValues;
    private boolean googleEnabled;
    /**
     * Bitmask of the checks that currently fail. Only a value of 0 lets the submit callback and
     * waitForPushAndDoRegistration go on to registration.
     */
    private int mFieldErrors;

    public SignUpFragment() {
        mPasswordVisible = false;
        googleEnabled = false;
    }

    /**
     * Stores its arguments on plain fields rather than in a Bundle. onCreateView reads them, so
     * they must be set before the view is created.
     */
    public static SignUpFragment newInstance(ObdeRixActivityCommunicator communicator,
                                             boolean googleEnabled,
                                             UserDataFields userDataFields) {
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.mCommunicator = communicator;
        signUpFragment.googleEnabled = googleEnabled;
        signUpFragment.userDataFields = userDataFields;
        return signUpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Stays empty when the SDK holds no context reference, and the screen view event is then
        // sent with an empty package name.
        String packageName = "";
        WeakReference<Context> contextReference = GloboIDSDK.getContextRef();
        if (contextReference != null) {
            packageName = contextReference.get().getPackageName();
        }
        EventTracker.screenview(GloboIDSDK.getAppID(), "SignUpFragment", "signup", packageName, null);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Bold.ttf");
        typeOpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        // Every findViewById call below depends on this inflated layout, so this step must come
        // before them.
        mLayout = inflater.inflate(R.layout.fragment_obderix_signup, container, false);
        TextView tvTitle = mLayout.findViewById(R.id.obderix_title_register);
        tvTitle.setText(R.string.social_signup_separator_label);
        ExternalAuthButtons externalAuthButtons = mLayout.findViewById(R.id.obderix_fragment_signup_external_auth_buttons);
        externalAuthButtons.setCommunicator(mCommunicator);
        externalAuthButtons.setGoogleVisibility(googleEnabled);
        mTextViewCallLogin = mLayout.findViewById(R.id.fragment_obderix_call_login);
        mTextViewAgreementAndPolicy = mLayout.findViewById(R.id.text_agreement_and_policy_label);
        mCheckboxConfirmUserTermAgreement = mLayout.findViewById(R.id.obderix_checkbox_user_terms_agreement);
        mContainerInputPassword = mLayout.findViewById(R.id.container_input_password);
        mButtonShowMePassword = mLayout.findViewById(R.id.obderix_show_me_password);
        mEditTextUserPassword = mLayout.findViewById(R.id.obderix_input_password);
        mEditTextUserName = mLayout.findViewById(R.id.obderix_fragment_signup_name_input);
        mEditTextUserEmail = mLayout.findViewById(R.id.obderix_fragment_signup_email_input);
        mTextViewEmailError = mLayout.findViewById(R.id.obderix_fragment_signup_email_message);
        mTextViewNameError = mLayout.findViewById(R.id.obderix_fragment_signup_name_message);
        mTextViewPasswordError = mLayout.findViewById(R.id.obderix_input_password_error_message);
        mTextViewTermsOfUseError = mLayout.findViewById(R.id.obderix_tv_useterms_error);
        mFormDown = mLayout.findViewById(R.id.form_password_button);
        mButtonSignUp = mLayout.findViewById(R.id.obderix_btn_register);
        // Needs mLayout inflated, because it turns on the headers and views of the requested
        // profile fields inside it.
        addsUserDataFieldsToView();
        FrameLayout layoutFallback = mLayout.findViewById(R.id.obderix_fragment_signup_password_shortcuts);
        // The balloon starts hidden; the server email check shows it when the address is already
        // registered or forbidden.
        mBalloonView = new EmailFallbackBalloonView(getActivity());
        layoutFallback.addView(mBalloonView);
        mBalloonView.setVisibility(View.GONE);
        InputFilter[] inputFilters = new InputFilter[1];
        // Caps the password at 15 characters, so the live check below can only see lengths up to
        // 15.
        inputFilters[0] = new InputFilter.LengthFilter(15);
        mEditTextUserPassword.setFilters(inputFilters);
        mEditTextUserPassword.addTextChangedListener(new TextTrimmedWatcher());
        mEditTextUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With the 15-character cap, this live check runs only at lengths 14 and 15.
                // Shorter passwords are checked when the field loses focus or on submit.
                if (charSequence.length() >= 14) {
                    verifyPassword();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        mButtonShowMePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible mode uses the visible-password variation, and hidden mode uses text
                // class plus the password variation.
                mPasswordVisible = !mPasswordVisible;
                if (mPasswordVisible) {
                    mButtonShowMePassword.setImageResource(R.drawable.ic_icon_show);
                    int elem = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                    mEditTextUserPassword.setInputType(elem);
                } else {
                    mButtonShowMePassword.setImageResource(R.drawable.ic_icon_hide);
                    int elem = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    mEditTextUserPassword.setInputType(elem);
                }
                // Changing the input type can reset the cursor and the typeface, so the cursor is
                // moved back to the end and OpenSans is applied again.
                mEditTextUserPassword.setSelection(mEditTextUserPassword.length());
                mEditTextUserPassword.setTypeface(typeOpenSans);
            }
        });
        mEditTextUserEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener is attached to the email field itself, so in practice this is true
                // whenever focus leaves it. The server check then runs with a callback that does
                // nothing.
                boolean wrongEmail = v.getId() == R.id.obderix_fragment_signup_email_input && !hasFocus;
                if (wrongEmail) {
                    verifyEmail();
                }
            }
        });
        mEditTextUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean wrongName = v.getId() == R.id.obderix_fragment_signup_name_input && !hasFocus;
                if (wrongName) {
                    verifyName();
                }
            }
        });
        mEditTextUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean wrongPassword = v.getId() == R.id.obderix_input_password && !hasFocus;
                if (wrongPassword) {
                    verifyPassword();
                }
            }
        });
        mTextViewCallLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCommunicator().onSignIn();
            }
        });
        mButtonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root is made focusable in touch mode further down, so it can take focus here
                // and the field being edited loses it.
                mLayout.requestFocus();
                // Without a connection the no-internet dialog is shown, and neither the field
                // checks nor the server call run.
                if (!Validate.hasInternetConnection(getActivity())) {
                    getCommunicator().showNoInternetDialog();
                    return;
                }
                // The decision is put off until the email check calls back, because the server
                // answer can still set the email-exists bit.
                verifyAllInputs(new Runnable() {
                    @Override
                    public void run() {
                        if (mFieldErrors == 0) {
                            waitForPushAndDoRegistration();
                        } else {
                            showErrorDialog();
                        }
                    }
                });
            }
        });
        mButtonSignUp.setTypeface(font);
        mEditTextUserName.setTypeface(typeOpenSans);
        mEditTextUserEmail.setTypeface(typeOpenSans);
        mEditTextUserPassword.setTypeface(typeOpenSans);
        // Runs after mBalloonView exists, because it attaches the balloon's three click handlers
        // and builds the agreement label links.
        layoutComponents(getActivity());
        // Lets the root take focus, which the submit handler relies on to pull focus off the
        // fields.
        mLayout.setFocusableInTouchMode(true);
        mLayout.setWillNotDraw(true);
        return mLayout;
    }

    /**
     * Shows the address header for ADDRESS and CITY fields and the registration header for all
     * other fields. It then makes each field's view visible and stores it in userDataValues, keyed
     * by its UserData.
     */
    private void addsUserDataFieldsToView() {
        if (userDataFields == null) return;
        List<UserDataField> userDataFieldsList = userDataFields.getUserDataFields();
        // An EnumMap keeps one view per UserData. If a field appears twice in the list, the second
        // entry overwrites the first with the same view.
        userDataValues = new EnumMap(UserData.class);
        boolean shouldShowRegistrationHeader = false;
        boolean shouldShowAddressHeader = false;
        for (UserDataField field : userDataFieldsList){
            boolean isAddressField = field.getUserData().equals(UserData.ADDRESS) || field.getUserData().equals(UserData.CITY);
            shouldShowRegistrationHeader = shouldShowRegistrationHeader || !isAddressField;
            shouldShowAddressHeader = shouldShowAddressHeader || isAddressField;
            int headerResId = isAddressField? R.id.activity_user_data_enhancement_address_header : R.id.activity_user_data_enhancement_registration_header ;
            mLayout.findViewById(headerResId).setVisibility(View.VISIBLE);
            mLayout.findViewById(field.getUserData().getViewId()).setVisibility(View.VISIBLE);
            // The view found by the field's id is assumed to be a ValueField, and getFieldsData
            // later casts its value by field kind.
            ValueField valueField =  mLayout.findViewById(field.getUserData().getViewId());
            userDataValues.put(field.getUserData(),valueField);
        }

    }

    @Override
    public void onStart() {
        // Reports the sign-up screen to the tracing callback before the fragment's own start work.
        UserTracing.getCallback().onSignUp();
        super.onStart();
    }

    /**
     * Shows the loading indicator, asks the server about the typed email on an IO thread, and
     * handles the answer on the main thread. onNext updates the email-exists bit and the balloon
     * before the callback runs from onCompleted or onError.
     */
    private void verifyEmailAlreadyExists(final Runnable onCompleteCallback) {
        getCommunicator().showLoading();
        GloboIDSDKService.verifyEmailIsAlreadyRegistered(getUserEmail())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<EmailValidationResponse>() {
            // The callback runs here and in onError. If the request fails, onError hides the
            // loading indicator and still runs the callback, so that submit click either
            // registers or shows the dialog.
            @Override
            public void onCompleted() {
                getCommunicator().hideLoading();
                onCompleteCallback.run();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                getCommunicator().hideLoading();
                onCompleteCallback.run();
            }

            @Override
            public void onNext(EmailValidationResponse requestResponse) {
                switch (requestResponse) {
                    case USER_NOT_FOUND:
                        // Only USER_NOT_FOUND clears the bit. This is the one answer that lets an
                        // otherwise valid form go on to registration.
                        mFieldErrors &= ~ERR_EMAIL_ALREADY_EXISTS;
                        hideErrorMessage(mTextViewEmailError);
                        unHighlightField(mEditTextUserEmail);
                        // If the balloon is still showing from an earlier rejected email, it is
                        // hidden when the email is free.
                        if (mBalloonView.getVisibility() == View.VISIBLE) {
                            mBalloonView.hide(mFormDown);
                        }
                        break;
                    case REGISTERED_USER:
                        // The keyboard is hidden before the balloon appears, and this is skipped
                        // if the fragment is no longer attached.
                        if (getActivity() != null) {
                            InputMethodManager keyboard = (InputMethodManager) getActivity().
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            keyboard.hideSoftInputFromWindow(mBalloonView.getWindowToken(), 0);
                        }
                        // A registered email uses the same bit as a forbidden one, so both block
                        // registration the same way. They differ only in the message shown.
                        mFieldErrors |= ERR_EMAIL_ALREADY_EXISTS;
                        showErrorMessage(mTextViewEmailError, R.string.obderix_registration_error_email_registered);
                        highlightField(mEditTextUserEmail);
                        mBalloonView.show(mFormDown);
                        break;
                    case FORBIDDEN_EMAIL:
                        if (getActivity() != null) {
                            InputMethodManager keyboard = (InputMethodManager) getActivity().
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            keyboard.hideSoftInputFromWindow(mBalloonView.getWindowToken(), 0);
                        }
                        // A forbidden email sets the email-exists bit, shows the forbidden message
                        // and opens the same balloon as a registered one.
                        mFieldErrors |= ERR_EMAIL_ALREADY_EXISTS;
                        showErrorMessage(mTextViewEmailError, R.string.obderix_registration_error_email_forbidden);
                        highlightField(mEditTextUserEmail);
                        mBalloonView.show(mFormDown);
                        break;
                }
            }
        });
    }

    /**
     * Without a service id no request is sent, and the failure goes to the login callback when one
     * is set. Otherwise the payload is sent with the device and auth tokens, and the outcome comes
     * back through this fragment's Callback methods.
     */
    private void doRegistration(String authToken) {
        String devToken = PushAuthToken.getDeviceToken();
        if (ObdeRixManager.getInstance().getServiceId() == null) {
            GloboLoginCallback loginCallback = ObdeRixManager.getInstance().getLoginCallback();
            if (loginCallback != null ) {
                loginCallback.onFailure(ObdeRixException.SERVICE_ID_IS_NULL);
            }

        } else {
            RegistrationPayload registrationPayload = getFieldsData();
            // The request runs on an IO thread and its result is delivered on the main thread,
            // where the callbacks touch views.
            GloboIDSDKService.signUp(registrationPayload, devToken, authToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LoginOnGloboObserver(this));

        }
    }

    /**
     * Builds the payload from the three text fields, the terms box and the service id. It then
     * copies each requested profile field that has a view, casting each value to the type its
     * UserData kind uses.
     */
    private RegistrationPayload getFieldsData() {
        String userName = getUserName();
        String userEmail = getUserEmail();
        String password = getUserPassword();
        boolean userAgreementAndPolicy = isUserAgreementAndPolicyChecked();
        String serviceId = ObdeRixManager.getInstance().getServiceId();
        RegistrationPayload payload = new RegistrationPayload(userEmail, userName, password,
                serviceId, userAgreementAndPolicy);
        // If no profile fields were requested, the payload holds only the base fields.
        if (userDataValues == null) {
            return payload;
        }
        if (userDataValues.containsKey(UserData.BIRTHDATE))
            payload.setBirthDate(((BirthdateView) userDataValues.get(UserData.BIRTHDATE)).getStringDate());
        if (userDataValues.containsKey(UserData.GENDER))
            payload.setGender((String) userDataValues.get(UserData.GENDER).getValue());
        if (userDataValues.containsKey(UserData.PHONE)){
            Phone phone = (Phone) userDataValues.get(UserData.PHONE).getValue();
            payload.setPhoneAreaCode(phone.getDDD());
            payload.setPhoneNumber(phone.getNumber());
        }
        if (userDataValues.containsKey(UserData.CPF)){
            payload.setCPF((String) userDataValues.get(UserData.CPF).getValue());
        }
        // An address carries its own city, so the city, region and country ids come from it.
        if (userDataValues.containsKey(UserData.ADDRESS)) {
            Address address = (Address) userDataValues.get(UserData.ADDRESS).getValue();
            payload.setStreetPostalCode(address.getPostalCode());
            payload.setAddressType(address.getAddressType());
            payload.setStreetAddress(address.getStreetAddress());
            payload.setAddressNumber(address.getAddressNumber());
            payload.setAddressComplements(address.getComplements());
            payload.setStreetNeighborhood(address.getNeighborhood());
            payload.setCityId(address.getCity().getId());
            payload.setRegionId(address.getCity().getRegionId());
            payload.setCountryId(address.getCity().getCountryId());
        }
        // A city field counts only when no address field exists. For example, with both ADDRESS
        // and CITY requested, the ids come from the address and the CITY view is not read.
        if (userDataValues.containsKey(UserData.CITY) && !userDataValues.containsKey(UserData.ADDRESS)){
            City city = (City) userDataValues.get(UserData.CITY).getValue();
            payload.setCityId(city.getId());
            payload.setRegionId(city.getRegionId());
            payload.setCountryId(city.getCountryId());
        }
        return payload;
    }

    /**
     * Builds the formatted agreement label, wires the balloon's three actions, and then makes the
     * terms and privacy texts clickable.
     */
    private void layoutComponents(Context context) {
        String useTerms = context.getString(R.string.obderix_use_terms);
        String privacyPolicy = context.getString(R.string.obderix_privacy_policy);
        String agreementAndPolicyLabel = mTextViewAgreementAndPolicy.getText().toString();
        // The label text is a template with two placeholders, filled in order with the terms text
        // and then the privacy text.
        String agreementAndPolicyLabelFilledUp = String.format(agreementAndPolicyLabel, useTerms, privacyPolicy);
        mAgreementAndPolicySpannable = Spannable.Factory.getInstance().newSpannable(agreementAndPolicyLabelFilledUp);
        // Resets the email field for a new address and removes its error state. Requesting focus
        // means that leaving the field later runs the email check again.
        mBalloonView.setOnClickListenerFallbackRegisterAnotherEmail(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBalloonView.hide(mFormDown);
                mEditTextUserEmail.setText("");
                mEditTextUserEmail.requestFocus();
                hideErrorMessage(mTextViewEmailError);
                unHighlightField(mEditTextUserEmail);
            }
        });
        mBalloonView.setOnClickListenerFallbackForgotPasswordButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCommunicator().onRememberPassword();
            }
        });
        // Passes the rejected email to the communicator so the login flow can start with it.
        mBalloonView.setOnClickListenerFallbackLoginWithThisEmail(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mEditTextUserEmail.getText().toString();
                getCommunicator().onLoginAlreadyExists(email);
            }
        });
        setTermsOfUseOnClickListener();
        setPrivacyPolicyOnClickListener();
    }

    /**
     * Hides the keyboard for each of the three text fields and clears their focus, which ends any
     * edit before the checks run.
     */
    private void unFocusAll() {
        Activity activity = getActivity();
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(mEditTextUserPassword.getWindowToken(), 0);
        mEditTextUserPassword.clearFocus();
        keyboard.hideSoftInputFromWindow(mEditTextUserName.getWindowToken(), 0);
        mEditTextUserName.clearFocus();
        keyboard.hideSoftInputFromWindow(mEditTextUserEmail.getWindowToken(), 0);
        mEditTextUserEmail.clearFocus();
    }

    /**
     * Used on focus loss, where only the field state matters and nothing has to follow the server
     * answer.
     */
    private void verifyEmail() {
        verifyEmail(new Runnable() {
            @Override
            public void run() {
                // Do nothing
            }
        });
    }

    /**
     * First runs local checks for an empty or badly formatted email and sets or clears the email
     * format bit. Only an email that passes them is sent to the server with the callback.
     */
    private void verifyEmail(final Runnable onCompleteCallback) {
        String email = mEditTextUserEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            mFieldErrors |= ERR_EMAIL_FIELD;
            showErrorMessage(mTextViewEmailError, R.string.obderix_registration_error_email_empty);
            highlightField(mEditTextUserEmail);
        } else if (!Validate.emailIsValidForRegistration(email)) {
            mFieldErrors |= ERR_EMAIL_FIELD;
            showErrorMessage(mTextViewEmailError, R.string.obderix_registration_error_email_wrong_format);
            highlightField(mEditTextUserEmail);
        } else {
            mFieldErrors &= ~ERR_EMAIL_FIELD;
            hideErrorMessage(mTextViewEmailError);
            unHighlightField(mEditTextUserEmail);
        }
        // When the local check fails, no server request is made and onCompleteCallback is not run.
        if ((mFieldErrors & ERR_EMAIL_FIELD) == 0) {
            verifyEmailAlreadyExists(onCompleteCallback);
        }
    }

    /**
     * Sets the name bit for an empty name or one that Validate rejects, each with its own message,
     * and otherwise clears the bit and the error display.
     */
    private void verifyName() {
        final String name = mEditTextUserName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mFieldErrors |= ERR_NAME_FIELD;
            highlightField(mEditTextUserName);
            showErrorMessage(mTextViewNameError, R.string.obderix_registration_error_name_empty);
        } else if (!Validate.nameIsValidForRegistration(name)) {
            mFieldErrors |= ERR_NAME_FIELD;
            highlightField(mEditTextUserName);
            showErrorMessage(mTextViewNameError, R.string.obderix_registration_error_name_wrong_format);
        } else {
            mFieldErrors &= ~ERR_NAME_FIELD;
            hideErrorMessage(mTextViewNameError);
            unHighlightField(mEditTextUserName);
        }
    }

    /**
     * A null result from Validate means the password is acceptable. Each error kind shows its own
     * message on the password container.
     */
    private void verifyPassword() {

        String password = getUserPassword();
        Validate.PasswordError result = Validate.passwordFormat(password);
        if (result == null) {
            hideErrorMessage(mTextViewPasswordError);
            unHighlightField(mContainerInputPassword);
            mFieldErrors &= ~ERR_PASSWORD_FIELD;
        } else {
            mFieldErrors |= ERR_PASSWORD_FIELD;
            highlightField(mContainerInputPassword);
            switch (result) {
                case EMPTY_PASSWORD:
                    showErrorMessage(mTextViewPasswordError, R.string.obderix_registration_error_password_empty);
                    break;
                case LESS_THAN_MIN_SIZE:
                    showErrorMessage(mTextViewPasswordError, R.string.obderix_registration_error_password_lesser_length);
                    break;
                // A too-long password only gets a warning: a warn background and message while the
                // bit stays clear, so submission is not blocked.
                case GREATER_THAN_MAX_SIZE:
                    int greenColor;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        greenColor = getResources().getColor(R.color.globo_blue, null);
                    } else {
                        greenColor = getResources().getColor(R.color.globo_blue);
                    }
                    mTextViewPasswordError.setTextColor(greenColor);
                    showWarnMessage(mTextViewPasswordError, R.string.obderix_registration_error_password_longer_length);
                    highlightField(mContainerInputPassword, R.drawable.bg_input_warn);
                    mFieldErrors &= ~ERR_PASSWORD_FIELD;
                    break;
                // After showing the message, the "know more" part of the text is made into a link
                // that opens an explanation dialog.
                case INVALID_FORMAT:
                    showErrorMessage(mTextViewPasswordError, R.string.obderix_registration_error_password_special_characters);
                    setKnowMoreOnClickListener();
                    break;
            }
        }
    }

    /**
     * unFocusAll first hides the keyboard. The synchronous checks then set their bits. verifyEmail
     * goes last among the bit-setting checks because its callback reads mFieldErrors only after
     * the server answers. verifyUserDataFields still sets its bit before that callback, since the
     * answer is delivered on the main thread after this method returns.
     */
    private void verifyAllInputs(Runnable onCompleteCallback) {
        unFocusAll();
        verifyName();
        verifyPassword();
        verifyCheckboxConfirmUserTermAgreement();
        verifyEmail(onCompleteCallback);
        verifyUserDataFields();
    }

    /**
     * userDataValues was filled from this same list, so every required entry finds its view. Only
     * required fields are validated, and any of them left invalid sets the user data bit.
     */
    private void verifyUserDataFields() {
        if (userDataFields == null) return;
        // Cleared first so that a field fixed since the last check does not leave the bit set. Any
        // required field still invalid sets it again.
        mFieldErrors &= ~ERR_USER_DATA_FIELD;
        List<UserDataField> userDataFieldsList = userDataFields.getUserDataFields();
        for (UserDataField userDataField : userDataFieldsList) {
            if (userDataField.isRequired()) {
                ValueField valueField = userDataValues.get(userDataField.getUserData());
                valueField.validate();
                if (!valueField.isValid()) mFieldErrors |= ERR_USER_DATA_FIELD;
            }
        }
    }

    /**
     * Checks the mask again before reading the auth token and registering, so it sends nothing
     * while any bit is set.
     */
    private void waitForPushAndDoRegistration() {
        if (mFieldErrors == 0) {
            doRegistration(PushAuthToken.getAuthToken(getActivity()));
        }
    }

    /**
     * The checkbox image shows the result, and an unchecked box sets the terms bit and shows its
     * message.
     */
    private void verifyCheckboxConfirmUserTermAgreement() {
        if (mCheckboxConfirmUserTermAgreement.isChecked()) {
            mCheckboxConfirmUserTermAgreement.setButtonDrawable(R.drawable.globo_checkbox_success);
            mFieldErrors &= ~ERR_USETERMS_FIELD;
            hideErrorMessage(mTextViewTermsOfUseError);
        } else {
            mCheckboxConfirmUserTermAgreement.setButtonDrawable(R.drawable.globo_checkbox_error);
            mFieldErrors |= ERR_USETERMS_FIELD;
            showErrorMessage(mTextViewTermsOfUseError, R.string.obderix_registration_error_useterms_not_checked);
        }
    }

    /**
     * Shows the text in red and makes the message view visible.
     */
    private void showErrorMessage(TextView textView, int resId) {
        String message = getString(resId);
        int redColor = getResources().getColor(android.R.color.holo_red_dark);
        textView.setTextColor(redColor);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showErrorMessage, but it uses the warn color from resources.
     */
    private void showWarnMessage(TextView textView, int resId) {
        String message = getString(resId);
        int colorDark = getResources().getColor(R.color.form_field_warn_color);
        textView.setTextColor(colorDark);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    private void hideErrorMessage(TextView view) {
        view.setVisibility(View.GONE);
    }

    private void highlightField(View view) {
        highlightField(view, R.drawable.bg_input_error);
    }

    /**
     * Setting a background resource can replace the view's padding with the drawable's own, so the
     * four values are saved first and put back afterwards to keep the layout unchanged.
     */
    private void highlightField(View view, int errorBg) {
        int paddingBottom = view.getPaddingBottom();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingLeft = view.getPaddingLeft();
        view.setBackgroundResource(errorBg);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void unHighlightField(View view) {
        int paddingBottom = view.getPaddingBottom();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingLeft = view.getPaddingLeft();
        view.setBackgroundResource(R.drawable.bg_input_top);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Shown when any bit is still set after all the checks on submit, alongside the per-field
     * messages.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.obderix_registration_popup_force_send_title)
                .setMessage(R.string.obderix_registration_popup_force_send_body)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Replaces the password error text with a formatted copy in which the "know more" part is red
     * and clickable.
     */
    private void setKnowMoreOnClickListener() {
        String knowMore = getActivity().getString(R.string.obderix_know_more);
        String tempString = getActivity().getString(R.string.obderix_registration_error_password_special_characters, knowMore);
        // This offset and the know-more length give the span range. For example, a know-more text
        // of length 9 at offset 40 is marked from 40 to 49.
        int knowMoreIndex = tempString.indexOf(knowMore);
        final Spannable result =
                Spannable.Factory.getInstance().newSpannable(tempString);
        int color = getResources().getColor(android.R.color.holo_red_dark);
        addSpansToView(result, color, mTextViewPasswordError, knowMoreIndex,
                knowMoreIndex + knowMore.length(),
                new NotUnderlinedClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        unFocusAll();
                        View messageView = LayoutInflater.from(getActivity()).
                                inflate(R.layout.view_obderix_know_more, null);
                        new AlertDialog.Builder(getActivity())
                                .setView(messageView)
                                .setPositiveButton("OK", null)
                                .show();
                    }
                }
        );
    }

    /**
     * The first of the two link setters runs while the label still holds its template, and
     * addSpansToView then replaces the label. The privacy setter therefore formats text that is
     * already filled in, which gives the same string when that text has no format specifiers left.
     */
    private void setTermsOfUseOnClickListener() {
        Context context = getActivity();
        String useTermsString = context.getString(R.string.obderix_use_terms);
        String privacyPolacyString = context.getString(R.string.obderix_privacy_policy);
        String privacyAndPolicyFilledUp = String.format(
                mTextViewAgreementAndPolicy.getText().toString(), useTermsString, privacyPolacyString
        );
        // The offsets are taken from a fresh formatted string, which matches the text of
        // mAgreementAndPolicySpannable, so the span covers the terms text.
        int clickableStart = privacyAndPolicyFilledUp.indexOf(useTermsString);
        int clickableEnd = clickableStart + useTermsString.length();
        addSpansToView(mAgreementAndPolicySpannable, mTextViewAgreementAndPolicy, clickableStart, clickableEnd, new NotUnderlinedClickableSpan() {
            @Override
            public void onClick(View view) {
                getCommunicator().callWebView(10);
            }
        });
    }

    private void setPrivacyPolicyOnClickListener() {
        Context context = getActivity();
        String useTermsString = context.getString(R.string.obderix_use_terms);
        String privacyPolacyString = context.getString(R.string.obderix_privacy_policy);
        String privacyAndPolicyFilledUp = String.format(
                mTextViewAgreementAndPolicy.getText().toString(), useTermsString, privacyPolacyString
        );
        // Same approach as the terms link, but the span covers the privacy text and opens a
        // different web view.
        int privacyStartIndex = privacyAndPolicyFilledUp.indexOf(privacyPolacyString);
        int privacyEndIndex = privacyStartIndex + privacyPolacyString.length();
        addSpansToView(mAgreementAndPolicySpannable, mTextViewAgreementAndPolicy,
                privacyStartIndex, privacyEndIndex, new NotUnderlinedClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        getCommunicator().callWebView(9);
                    }
                });
    }

    private boolean isUserAgreementAndPolicyChecked() {
        return mCheckboxConfirmUserTermAgreement.isChecked();
    }

    private String getUserPassword() {
        return mEditTextUserPassword.getText().toString();
    }

    private String getUserName() {
        return mEditTextUserName.getText().toString();
    }

    private String getUserEmail() {
        return mEditTextUserEmail.getText().toString();
    }

    /**
     * Does nothing if the communicator reports it has finished; otherwise it opens the URL with a
     * view intent.
     */
    private void openUrlOnExternalNavigator(String url) {
        ObdeRixActivityCommunicator communicator = getCommunicator();
        if (communicator.hasFinished())
            return;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Sets the optional click span, the color and the OpenSans font on one range, then assigns the
     * text. The LinkMovementMethod is needed for ClickableSpan clicks to reach onClick.
     */
    private void addSpansToView(Spannable spannable, int color, TextView view, int start, int end, NotUnderlinedClickableSpan clickableSpan) {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        if (clickableSpan != null) {
            spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", font), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses the globo_blue resource color for the agreement links.
     */
    private void addSpansToView(Spannable spannable, TextView view, int start, int end, NotUnderlinedClickableSpan clickableSpan) {
        int greenColor = getResources().getColor(R.color.globo_blue);
        addSpansToView(spannable, greenColor, view, start, end, clickableSpan);
    }

    /**
     * Falls back to the host activity when mCommunicator was never set, for instance after a
     * rebuild. With a host other than ObdeRixActivity the cast fails and null is returned.
     */
    private ObdeRixActivityCommunicator getCommunicator() {
        if (null == mCommunicator && getActivity() != null) {
            try {
                mCommunicator = ((ObdeRixActivity) getActivity()).getCommunicator();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return mCommunicator;
    }

    /**
     * EVENT TRACKER
     */
    @Override
    public String getEventTrackerObject() {
        // Uses the class simple name as the event tracker object.
        return this.getClass().getSimpleName();
    }


    @Override
    public void onUnauthorized(GloboUser globoUser) {
        // The sign-up result is passed straight to the communicator.
        getCommunicator().onUnauthorized(globoUser);
    }

    @Override
    public void onPendingActivation(GloboUser globoUser) {
        // Passes on the email and password as typed so the pending-activation flow can use them.
        String email =  mEditTextUserEmail.getText().toString();
        String password = mEditTextUserPassword.getText().toString();
        getCommunicator().onPendingActivation(globoUser,email,password);
    }

    @Override
    public void onLoginFinished(GloboUser globoUser) {
        // Below Lollipop the login is finished directly; from Lollipop on, a web view is opened
        // for the user instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getCommunicator().onLoginFinished(globoUser);
        } else {
            getCommunicator().callWebView(6, globoUser);
        }
    }

    @Override
    public void showFormErrorMessage(String message) {

    }

    @Override
    public void hideFormErrorMessage() {

    }

    @Override
    public void showExternalProviderAssociationErrorDialog(String providerName, String errorMessage) {

    }

    /**
     * Skips ClickableSpan's default draw state, so only the underline is turned off and the link
     * color comes from the ForegroundColorSpan added alongside it.
     */
    private static abstract class NotUnderlinedClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
