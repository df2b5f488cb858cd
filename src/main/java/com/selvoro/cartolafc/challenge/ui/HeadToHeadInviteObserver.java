/*
 * LiveData observer that forwards each emitted value to the activity it was built with. The value
 * is cast to HeadToHeadEntity and passed to setPairInfo.
 */
package com.selvoro.cartolafc.challenge.ui;

import androidx.lifecycle.Observer;

import app.team.HeadToHeadEntity;

public final class HeadToHeadInviteObserver implements Observer {
    public final HeadToHeadInviteOpponentPairActivity activity;

    public HeadToHeadInviteObserver(HeadToHeadInviteOpponentPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // A value of any other type fails here with ClassCastException.
        HeadToHeadEntity headToHead = (HeadToHeadEntity) object;
        activity.setPairInfo(headToHead);
    }
}
