/*
 * Mirrors each list emitted by LiveData into the activity's adapter, replacing the adapter's items
 * wholesale before asking for a full redraw.
 */
package com.selvoro.cartolafc.league.customization;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.evnerio.ZaldavanListAdapter;

public final class ZaldavanListObserver implements Observer {
    public final ZaldavanActivity activity;

    public ZaldavanListObserver(ZaldavanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        // A null emission is ignored, so the items already shown stay in place.
        if (list != null) {
            ZaldavanListAdapter adapter = activity.adapter;
            ArrayList items = adapter.items;
            items.clear();
            items.addAll((Collection) list);
            adapter.notifyDataSetChanged();
        }
    }
}
