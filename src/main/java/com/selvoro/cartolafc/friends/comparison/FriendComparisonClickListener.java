/*
 * Click listener bound to a FriendComparisonActivity; on each click of any view it is attached to,
 * it asks the activity's controller to fetch items, and it ignores the clicked view.
 */
package com.selvoro.cartolafc.friends.comparison;

import android.view.View;

import com.selvoro.cartolafc.friends.comparison.controller.FriendComparisonController;

public final class FriendComparisonClickListener implements View.OnClickListener {
    public final FriendComparisonActivity this$0;

    public FriendComparisonClickListener(FriendComparisonActivity friendComparisonActivity) {
        this.this$0 = friendComparisonActivity;
    }

    @Override
    public final void onClick(View view) {
        int stable = FriendComparisonActivity.$stable;
        this.this$0.getController().fetchItems();
    }
}
