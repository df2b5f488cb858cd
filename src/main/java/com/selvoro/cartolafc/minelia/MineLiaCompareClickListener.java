/*
 * Handles the compare-scores tap on the friend comparison card: it tracks an analytics event, then
 * closes the activity with result code 1234. The caller can tell this exit apart from the done
 * button's -1.
 */
package com.selvoro.cartolafc.minelia;

import android.view.View;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import tracking.holder.TrackerHolder;

public final class MineLiaCompareClickListener implements View.OnClickListener {
   public final MineLiaActivity activity;

   public MineLiaCompareClickListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MineLiaActivity activity = this.activity;

      TrackerHolder trackerHolder = activity.analyticsController.getValue();

      Event2.Builder builder = new Event2.Builder();
      builder.category = Category.POST_ROUND.getValue();
      builder.action = Action.FRIEND_COMPARISON_CARD.getValue();
      builder.label = Label.COMPARE_SCORES.getValue();
      Event2 event = builder.build();
      trackerHolder.tracker.trackAction(event);

      // setResult must come before finish so the code reaches the caller that started this
      // activity for a result.
      activity.setResult(1234);
      activity.finish();
   }
}
