/*
 * Refills the activity's ShirtPreviewAdapter from each non-null list that is emitted and asks for
 * a full redraw. Null emissions are ignored.
 */
package com.selvoro.cartolafc.customization.shirt;

import androidx.lifecycle.Observer;

import app.shirt.preview.ShirtPreviewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShirtListObserver implements Observer {

    public final ShirtActivity activity;

    public ShirtListObserver(ShirtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        List it = (List) t;
        if (it != null) {
            ShirtPreviewAdapter adapter = this.activity.getAdapter();
            ArrayList items = adapter.items;
            // Clearing and then adding keeps the adapter's own list instance, which both the
            // adapter and ShirtSaveObserver read.
            items.clear();
            items.addAll((Collection) it);
            adapter.notifyDataSetChanged();
        } else {
        }
    }
}
