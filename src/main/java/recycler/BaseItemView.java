/*
 * Abstract RelativeLayout base for self-binding item views, giving empty defaults for
 * click-listener registration and recycling cleanup.
 */
package recycler;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseItemView<T> extends RelativeLayout implements ItemViewHolder.ItemBinder<T> {
    public BaseItemView(Context context) {
        super(context);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {}

    @Override
    public void cleanUp() {}
}
