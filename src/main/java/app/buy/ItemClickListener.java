/*
 * Click listener that forwards any click to the presenter's onPositionBuyClick, passing the
 * position to buy it was built with.
 */
package app.buy;

import android.view.View;

import app.lineup.adapter.ClickTarget;

public final class ItemClickListener implements View.OnClickListener {
   public final ClickTarget presenter;
   public final PositionToBuy item;

   public ItemClickListener(ClickTarget presenter, PositionToBuy item) {
      super();
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // A null presenter turns the click into a no-op.
      if (this.presenter != null) {
         this.presenter.onPositionBuyClick(this.item);
      }

   }
}
