/*
 * Forwards a view click to an ItemSelectListener along with the athlete item captured at
 * construction; a null listener makes the click do nothing.
 */
package list.click;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ItemSelectListener listener;

    public final StarterMarketAthleteViewModel item;

    public ActionClickListener(ItemSelectListener listener, StarterMarketAthleteViewModel item) {

        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ItemSelectListener itemSelectListener = listener;
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(item);
        }
    }
}
