/*
 * Builds the footer's button binding when its view stub inflates and stores it on the activity as
 * layoutBinding. The button, title and description are looked up in that order, and a missing one
 * ends the build with a NullPointerException naming it.
 */
package com.selvoro.cartolafc.minelia;

import android.view.View;
import android.view.ViewStub;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding3.LinearButtonBinding;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

public final class MineLiaFooterInflateListener implements ViewStub.OnInflateListener {
   public final MineLiaActivity activity;

   public MineLiaFooterInflateListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInflate(ViewStub stub, View view) {
      String resourceName;
      // The labeled block lets each failure branch set resourceName and then leave to the single
      // throw below.
      missing: {
         DefaultWhiteButton button = ViewBindings.findChildViewById(view, R.id.post_round_touch_point_button);
         TextView firstText;
         if (button != null) {
            firstText = (TextView) ViewBindings.findChildViewById(view, R.id.post_round_touch_point_title);
            if (firstText != null) {
               TextView secondText;
               secondText = (TextView) ViewBindings.findChildViewById(view, R.id.post_round_touch_point_description);
               if (secondText != null) {
                  // The root is cast to LinearLayout, so a footer layout of another type throws
                  // ClassCastException.
                  this.activity.layoutBinding = new LinearButtonBinding((LinearLayout) view, button, firstText, secondText);
                  return;
               }

               resourceName = view.getResources().getResourceName(R.id.post_round_touch_point_description);
               // break skips the title branch's assignment and keeps the description's name.
               break missing;
            }

            resourceName = view.getResources().getResourceName(R.id.post_round_touch_point_title);
         } else {
            resourceName = view.getResources().getResourceName(R.id.post_round_touch_point_button);
         }
      }

      // For example, a present button with a missing title leaves resourceName holding the title's
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
