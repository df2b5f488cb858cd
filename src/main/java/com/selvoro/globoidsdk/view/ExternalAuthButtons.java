/*
 * A horizontal bar of external sign-in buttons for Facebook and Google. Each time the view is
 * attached to a window it makes sure its child layout exists, then wires touch listeners that
 * forward presses to a communicator. The communicator can be replaced at any time, because each
 * listener looks it up when touched. The Google button is hidden unless setGoogleVisibility(true)
 * was called before attachment.
 */
package com.selvoro.globoidsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvoro.globoidsdk.R;

public class ExternalAuthButtons extends LinearLayout {

    /**
     * Default communicator built around a fresh activity object, used until setCommunicator
     * supplies a different one.
     */
    private ObdeRixActivityCommunicator communicator = new ObdeRixActivityCommunicator(new ObdeRixActivity());
    /**
     * Read only in onAttachedToWindow, so a change takes effect on the next attachment.
     */
    private boolean googleEnabled = false;

    public ExternalAuthButtons(Context context) {
        super(context);
    }

    public ExternalAuthButtons(Context context, AttributeSet atrs) {
        super(context, atrs);
    }

    public ExternalAuthButtons(Context context, AttributeSet atrs, int def) {
        super(context, atrs, def);
    }

    public ExternalAuthButtons(Context context, AttributeSet atrs, int def, int defStyleRes) {
        super(context, atrs, def, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looking for the Facebook button first means a view that is detached and re-attached does
        // not inflate a second copy of the buttons.
        if(findViewById(R.id.obderix_facebook_button) == null) {
            inflate(this.getContext(),R.layout.fragment_obderix_external_providers_buttons,this);
        }

        LinearLayout facebookButton = (LinearLayout)findViewById(R.id.obderix_facebook_button);
        facebookButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN starts a login. Any other action returns false and is left
                // unhandled.
                if(motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                getCommunicator().loginWithFacebook();
                return true;
            }

        });

        LinearLayout googleButton = (LinearLayout)findViewById(R.id.obderix_google_button);
        googleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                getCommunicator().loginWithGoogle();
                return true;
            }

        });
        // Hiding uses GONE, so the button also frees its space in the layout.
        if(!googleEnabled){
            googleButton.setVisibility(GONE);
        }
    }

    public ObdeRixActivityCommunicator getCommunicator() {
        return communicator;
    }

    public void setCommunicator(ObdeRixActivityCommunicator communicator) {
        // A null argument is ignored and the current communicator is kept.
        if(communicator!=null) {
            this.communicator = communicator;
        }
    }

    public void setGoogleVisibility(boolean visible){
        this.googleEnabled = visible;
    }


}
