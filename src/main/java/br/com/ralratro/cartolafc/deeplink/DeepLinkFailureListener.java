/*
 * When the deep-link task fails, the exception is dropped and handleIntentData is called on the
 * activity given at construction, so the failure path continues inside that activity.
 */
package br.com.ralratro.cartolafc.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeepLinkFailureListener implements OnFailureListener {
    public final ParseDeepLinkActivity activity;

    public DeepLinkFailureListener(ParseDeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.activity.handleIntentData();
    }
}
