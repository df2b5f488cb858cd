/*
 * Observer that copies each emitted string into the subtitle of a FriendComparisonActivity's
 * support action bar. When the activity has no action bar the value is dropped, and a null string
 * clears the subtitle.
 */
package com.selvoro.cartolafc.friends.comparison;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

public final class FriendComparisonTitleObserver implements Observer<String> {
    public final FriendComparisonActivity this$0;

    public FriendComparisonTitleObserver(FriendComparisonActivity friendComparisonActivity) {
        this.this$0 = friendComparisonActivity;
    }

    @Override
    public final void onChanged(String str) {
        ActionBar supportActionBar = this.this$0.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setSubtitle(str);
        }
    }
}
