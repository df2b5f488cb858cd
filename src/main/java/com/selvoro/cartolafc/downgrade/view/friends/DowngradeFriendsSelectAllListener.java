/*
 * Handles clicks for two unrelated owners, chosen by kind. Kind 0 checks every friend in a
 * DowngradeFriendsFragment's adapter; any other kind hands the click to a LanguageModalPlugin. The
 * owner is typed Object and cast only on click, so a mismatched owner fails then with
 * ClassCastException.
 */
package com.selvoro.cartolafc.downgrade.view.friends;

import android.view.View;

import com.selvoro.video.player.internal.LanguageModalPlugin;

import kotlin.collections.CollectionsKt;

/** Click listener shared by two screens; {@code kind} selects which one it serves. */
public final class DowngradeFriendsSelectAllListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DowngradeFriendsSelectAllListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DowngradeFriendsFragment fragment = (DowngradeFriendsFragment) this.owner;
                int index = 0;
                // Checks every friend and refreshes its row.
                for (Object item : fragment.getAdapter().items) {
                    int nextIndex = index + 1;
                    // The index can only go negative after wrapping past Integer.MAX_VALUE items,
                    // and this guard throws in that case.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ((DowngradeFriendViewModel) item).setChecked(true);
                    fragment.getAdapter().notifyItemChanged(index);
                    ((DowngradeFriendsCallback) fragment.callback.getValue()).onSelectionChanged();
                    index = nextIndex;
                }
                return;
            }
            default:
                LanguageModalPlugin.onCaptionsViewClick((LanguageModalPlugin) this.owner, view);
                return;
        }
    }
}
