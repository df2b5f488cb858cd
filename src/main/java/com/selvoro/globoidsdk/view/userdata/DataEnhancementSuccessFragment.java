/*
 * Final screen of the flow. It shows a Facebook disclaimer only when built with newInstance(true),
 * and calls the host's FinishCallback.finishWithSuccess when the finish button is tapped. The flag
 * is kept in the argument bundle so it survives re-creation of the fragment. The host must
 * implement FinishCallback; onAttach casts the context and rethrows a ClassCastException
 * otherwise.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selvoro.globoidsdk.R;

public class DataEnhancementSuccessFragment extends Fragment {

    private static final String SHOW_FACEBOOK_DISCLAIMER = "show_facebook_disclaimer_tag";

    private FinishCallback callback;

    public static DataEnhancementSuccessFragment newInstance(boolean showFacebookDisclaimer) {
        DataEnhancementSuccessFragment fragment = new DataEnhancementSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_FACEBOOK_DISCLAIMER, showFacebookDisclaimer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_enhancement_success, container, false);

        // Bundle.getBoolean gives false for a missing key, so the disclaimer's visibility is only
        // changed when the flag was set to true.
        boolean showFacebookDisclaimer = getArguments().getBoolean(SHOW_FACEBOOK_DISCLAIMER);

        if (showFacebookDisclaimer) {
            view.findViewById(R.id.fragment_user_data_enhancement_success_fb_disclaimer).setVisibility(View.VISIBLE);
        }

        Button finishButton = (Button) view.findViewById(R.id.fragment_user_data_enhancement_success_finish_button);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's finishWithSuccess returns early once it is finishing, so repeated
                // taps report success only once.
                callback.finishWithSuccess();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (FinishCallback) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString()
                    + " must implement SaveCallback");
        }
    }
}
