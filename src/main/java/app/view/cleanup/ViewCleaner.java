/*
 * Attaches a per-view state object through a view tag and uses it to clear text watchers across a
 * view tree. clearAll walks every view under the root, gets or creates each view's state, and
 * calls clear on the watchers held there.
 */
package app.view.cleanup;

import android.view.View;

import androidx.core.view.ViewKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ViewCleaner {
    // Calls every watcher of the view and of each of its descendants, the last added first.
    public static final void clearAll(@NotNull View view) {
        // getAllViews yields the root and its descendants. Every visited view gets a state object
        // attached, even a view that never had watchers.
        Iterator<View> it = ViewKt.getAllViews(view).iterator();
        while (it.hasNext()) {
            View child = it.next();
            ArrayList<ButtonTextWatcher> watchers = getOrCreateState(child).watchers;
            // Counting down keeps the unvisited positions valid if a clear call removes its
            // watcher from this list. An empty list gives a last index of -1, so the loop is
            // skipped.
            for (int lastIndex = CollectionsKt.getLastIndex(watchers); -1 < lastIndex; lastIndex--) {
                watchers.get(lastIndex).clear();
            }
        }
    }

    /**
     * Creates the state on first request and stores it under a fixed tag id, so later calls on the
     * same view return the same object.
     */
    public static AdsManager2 getOrCreateState(View view) {
        AdsManager2 state = (AdsManager2) view.getTag(2131363804);
        if (state != null) {
            return state;
        }
        AdsManager2 created = new AdsManager2();
        view.setTag(2131363804, created);
        return created;
    }
}
