/*
 * Handles a tap on the add-friends action of the friend comparison card: it records an analytics
 * event, then opens friend search through the activity's injected core. Both the tracker and the
 * core are read from the activity on each click.
 */
package com.selvoro.cartolafc.minelia;

import android.view.View;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import tracking.holder.TrackerHolder;

public final class MineLiaAddFriendsClickListener implements View.OnClickListener {
   public final MineLiaActivity activity;

   public MineLiaAddFriendsClickListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MineLiaActivity activity = this.activity;

      TrackerHolder trackerHolder = activity.analyticsController.getValue();

      // Category, action and label together identify the tap; only the label differs from the
      // compare-scores listener's event.
      Event2.Builder builder = new Event2.Builder();
      builder.category = Category.POST_ROUND.getValue();
      builder.action = Action.FRIEND_COMPARISON_CARD.getValue();
      builder.label = Label.ADD_FRIENDS.getValue();
      Event2 event = builder.build();
      // The event is tracked before navigation starts, so the tap is recorded before friend search
      // opens.
      trackerHolder.tracker.trackAction(event);

      activity.injectedCore.getValue().openSearchFriends(activity);
   }
}
