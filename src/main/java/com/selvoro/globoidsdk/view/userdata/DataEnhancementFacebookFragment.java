/*
 * Links a Facebook account as one step of the flow. It clears any Facebook session, starts a login
 * asking for email and user_friends when its button is tapped, and turns a successful login into a
 * FacebookId. That value is built from the access token, the application id and the service id
 * given to newInstance. It is stored here and passed at once to the host's SaveCallback.saveField,
 * with this fragment as the ValueField. The host must implement SaveCallback and must forward
 * onActivityResult here, because the Facebook CallbackManager only gets the login result through
 * that call.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.FacebookId;
import com.selvoro.globoidsdk.model.UserData;

import java.util.Arrays;

public class DataEnhancementFacebookFragment extends Fragment implements ValueField<FacebookId> {

    /**
     * Argument key shared by newInstance, which writes the service id, and onCreateView, which
     * reads it.
     */
    private static final String ARG_SERVICE_ID = "tag_service_id";

    private SaveCallback saveCallback;
    private CallbackManager fbCallbackManager;
    /**
     * Null until a login succeeds; isValid and getValue both depend on it.
     */
    private FacebookId facebookId;

    public static DataEnhancementFacebookFragment newInstance(String serviceId) {
        DataEnhancementFacebookFragment fragment = new DataEnhancementFacebookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_data_enhancement_facebook, container, false);

        final LoginManager fbLoginManager = LoginManager.getInstance();
        // Clears any Facebook session already held before the login button is offered.
        fbLoginManager.logOut();

        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Bold.ttf");

        Button mockFbButton = (Button) view.findViewById(R.id.fragment_user_data_enhancement_facebook_button);

        mockFbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbLoginManager.logInWithReadPermissions(getActivity(), Arrays.asList("email", "user_friends"));
            }
        });

        mockFbButton.setTypeface(bold);

        // Requires the fragment to have been built through newInstance, which is what puts this
        // argument in the bundle.
        String serviceId = getArguments().getString(ARG_SERVICE_ID);

        FacebookResultCallback fbResultCallback = new FacebookResultCallback(serviceId) {
            @Override
            void onFacebookId(FacebookId facebookId) {
                // Stored before saveField because the activity reads it back through getValue
                // while building the payload.
                DataEnhancementFacebookFragment.this.facebookId = facebookId;
                saveCallback.saveField(UserData.FACEBOOK, DataEnhancementFacebookFragment.this);
            }
        };

        // A new CallbackManager is made on each view creation, and onActivityResult always uses
        // the latest one, the one the callback below is registered with.
        fbCallbackManager = CallbackManager.Factory.create();
        fbLoginManager.registerCallback(fbCallbackManager, fbResultCallback);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.saveCallback = (SaveCallback) context;
        } catch (ClassCastException castException) {
            // A host that does not implement SaveCallback fails here with its own name in the
            // message.
            throw new ClassCastException(context.toString()
                    + " must implement SaveCallback");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Depends on onCreateView having already created fbCallbackManager.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public FacebookId getValue() {
        return facebookId;
    }

    @Override
    public boolean isValid() {
        return facebookId != null;
    }

    @Override
    public void validate() { /* no op */ }


    /**
     * Adapts Facebook login results to a single hook. Only onSuccess produces a value; cancel and
     * error leave facebookId as it was and save nothing.
     */
    private abstract class FacebookResultCallback implements FacebookCallback<LoginResult> {
        private final String serviceId;

        public FacebookResultCallback(String serviceId) {
            this.serviceId = serviceId;
        }

        abstract void onFacebookId(FacebookId facebookId);

        @Override
        public final void onSuccess(LoginResult loginResult) {
            AccessToken accessToken = loginResult.getAccessToken();

            // The FacebookId arguments are, in order, the token, the application id and the
            // service id captured when the callback was made.
            onFacebookId(new FacebookId(accessToken.getToken(), accessToken.getApplicationId(), serviceId));
        }

        @Override
        public final void onCancel() { /* no op */ }

        @Override
        public void onError(FacebookException error) { /* no op */ }

    }
}
