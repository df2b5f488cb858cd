/*
 * Copies each new crest list emitted by LiveData into the CrestAdapter's backing list in place and
 * refreshes the whole adapter. A null emission leaves the shown crests unchanged.
 */
package com.selvoro.cartolafc.customization.crest;

import androidx.lifecycle.Observer;

import app.crest.CrestAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CrestListObserver implements Observer {
    public final CrestActivity activity;

    public CrestListObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        List crests = (List) value;
        if (crests != null) {
            CrestAdapter adapter = activity.getAdapter();
            ArrayList items = adapter.items;
            // Clearing before addAll replaces the list instead of appending to it, so a repeated
            // emission does not duplicate items.
            items.clear();
            items.addAll((Collection) crests);
            adapter.notifyDataSetChanged();
        }
    }
}
