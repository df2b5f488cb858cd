/*
 * Passes a view click to an ItemActionListener together with the athlete item fixed at
 * construction; with a null listener the click is ignored.
 */
package list.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemActionListener listener;

    public final StarterMarketAthleteViewModel item;

    public ItemClickListener(ItemActionListener listener, StarterMarketAthleteViewModel item) {

        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ItemActionListener itemActionListener = listener;
        if (itemActionListener != null) {
            itemActionListener.onAction(item);
        }
    }
}
