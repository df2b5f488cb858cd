/*
 * Click handler tied to one sessions fragment; a click runs that fragment's start logic again
 * instead of a separate reload path.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions;

import android.view.View;

public final class SessionsClickListener implements View.OnClickListener {
    public final SessionsFragment fragment;

    public SessionsClickListener(SessionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reloads by running the fragment's onStart again
        this.fragment.onStart();
    }
}
