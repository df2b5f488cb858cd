/*
 * A single click listener class with two uses, chosen by type. Type 0 forwards a FriendViewModel
 * to a ResultCallback. Any other type asks a PositionActionCallback to remove a bench position.
 * target and item are untyped, so the casts in onClick rely on the constructor receiving objects
 * that match the type.
 */
package com.selvoro.cartolafc.friends.friends.view.viewholder;

import android.view.View;

import app.friends3.FriendViewModel;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModel;
import com.selvoro.cartolafc.lineupview.view.footballfield.PositionActionCallback;

import app.callback.ResultCallback;

public final class ItemClickListener implements View.OnClickListener {

    public final Object item;
    public final Object target;
    public final int type;

    public ItemClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.item;
        Object obj2 = this.target;

        // Only type 0 checks its callback for null. In the default branch a null target throws
        // NullPointerException, and objects of the wrong class throw ClassCastException.
        switch (i) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) obj2;
                FriendViewModel friendViewModel = (FriendViewModel) obj;
                if (resultCallback != null) {
                    resultCallback.onResult(friendViewModel);
                }
                return;
            default:
                PositionActionCallback positionActionCallback = (PositionActionCallback) obj2;
                FieldBenchPositionViewModel fieldBenchPositionViewModel = (FieldBenchPositionViewModel) obj;
                positionActionCallback.onRemoveBench(fieldBenchPositionViewModel);
                return;
        }
    }
}
