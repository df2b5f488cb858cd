package com.selvoro.cartolafc.friends.comparison;

import androidx.lifecycle.Observer;

public final class FriendComparisonTitleObserver implements Observer {
    public final FriendComparisonActivity this$0;

    public FriendComparisonTitleObserver(FriendComparisonActivity friendComparisonActivity) {
        this.this$0 = friendComparisonActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values that are not strings throw ClassCastException here.
        String str = (String) obj;
        f.a_2 supportActionBar = this.this$0.getSupportActionBar();
        // Without an action bar the emitted string is dropped.
        if (supportActionBar != null) {
            supportActionBar.w(str);
        }
    }
}
