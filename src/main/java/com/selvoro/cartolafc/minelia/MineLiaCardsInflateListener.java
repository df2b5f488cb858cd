/*
 * Builds the card grid binding when the cards view stub inflates, and stores it on the activity as
 * contentBinding. The required children are looked up one after another, and the first one missing
 * stops the chain and is reported by its resource name.
 */
package com.selvoro.cartolafc.minelia;

import android.view.View;
import android.view.ViewStub;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import app.binding3.CardGridBinding;
import app.binding3.PlayerRowBinding;
import com.google.android.material.card.MaterialCardView;

public final class MineLiaCardsInflateListener implements ViewStub.OnInflateListener {
   public final MineLiaActivity activity;

   public MineLiaCardsInflateListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInflate(ViewStub stub, View view) {
      // id always holds the last ID looked up, so after any failed check it names the missing view
      // for the exception at the end.
      int id = R.id.post_round_cards_first;
      View child = ViewBindings.findChildViewById(view, id);
      if (child != null) {
         PlayerRowBinding firstRow = PlayerRowBinding.bind(child);
         id = R.id.post_round_cards_second;
         child = ViewBindings.findChildViewById(view, id);
         if (child != null) {
            PlayerRowBinding secondRow = PlayerRowBinding.bind(child);
            id = R.id.post_round_cards_third;
            child = ViewBindings.findChildViewById(view, id);
            if (child != null) {
               PlayerRowBinding thirdRow = PlayerRowBinding.bind(child);
               id = R.id.post_round_cards_fourth;
               child = ViewBindings.findChildViewById(view, id);
               if (child != null) {
                  PlayerRowBinding fourthRow = PlayerRowBinding.bind(child);
                  // The inflated root must be a MaterialCardView; any other type makes this cast
                  // throw ClassCastException.
                  MaterialCardView card = (MaterialCardView) view;
                  id = R.id.post_round_cards_title;
                  // The title must be present before the fifth row is looked up, so a missing
                  // title is reported ahead of a missing fifth row.
                  TextView title = ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     id = R.id.post_round_cards_fifth;
                     child = ViewBindings.findChildViewById(view, id);
                     if (child != null) {
                        PlayerRowBinding fifthRow = PlayerRowBinding.bind(child);
                        // The root card is passed twice, once as the binding's root and once as
                        // its card view.
                        this.activity.contentBinding = new CardGridBinding(card, firstRow, secondRow, thirdRow, fourthRow, card, fifthRow);
                        return;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; for example, if the third row is absent, id is
      // post_round_cards_third and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
