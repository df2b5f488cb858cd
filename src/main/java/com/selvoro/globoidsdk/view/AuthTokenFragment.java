/*
 * Shows a waiting screen. When its view is created it records a screen-view event under the SDK's
 * app ID, tagged with the host package name, and then inflates its layout.
 */
package com.selvoro.globoidsdk.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.eventtracker.EventTracker;

import java.lang.ref.WeakReference;

public class AuthTokenFragment extends Fragment {

    /**
     * Static factory that takes no arguments and sets no arguments bundle, so the fragment has no
     * extra state to restore.
     */
    public static AuthTokenFragment newIntance() {
        return new AuthTokenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        WeakReference<Context> context = GloboIDSDK.getContextRef();
        // If the SDK holds no context reference, an empty package name is sent with the event.
        String pkg = (context!=null)?context.get().getPackageName():"";

        EventTracker.screenview(GloboIDSDK.getAppID(),
                                "AuthTokenFragment",
                                "wait screen",
                                pkg,
                                null);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_obderix_auth_token,container,false);
    }
}
