/*
 * Turns a chat state update into two toolbar actions published through LiveData. primaryEvent gets
 * an action when the update's user is someone other than current and that user's id appears
 * exactly once in users. secondaryEvent gets an action when the user is current. Each event is set
 * to null whenever its condition fails or the update is inactive, so observers see the action
 * cleared. setValue must run on the main thread, so update must be called there.
 */
package chatstate;

import androidx.lifecycle.MutableLiveData;

import app.dralelio.model.DralelioUser;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import toolbar.ToolbarActionItem;
import user.User;

public final class ChatStateHolder implements ChatStateListener {
    @NotNull
    public final MutableLiveData<ToolbarActionItem> primaryEvent = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<ToolbarActionItem> secondaryEvent = new MutableLiveData<>();

    @Override // chatstate.ChatStateListener
    public void update(int sparkId, @NotNull User user, @NotNull DralelioUser current, @NotNull List<DralelioUser> users, @NotNull String sparkName, boolean inactive) {
        MutableLiveData<ToolbarActionItem> toolbarActionPrimaryLD = this.primaryEvent;
        ToolbarActionItem toolbarActionItem = null;
        if (!inactive && user.getId() != current.getId()) {
            Iterable<DralelioUser> userIterable = users;
            // A non-collection iterable is always scanned. An empty collection skips the count,
            // which leaves the primary action null.
            if (!(userIterable instanceof Collection) || !((Collection) userIterable).isEmpty()) {
                int count = 0;
                for (DralelioUser it : userIterable) {
                    // This counts the entries whose id matches the user's, and throws if the count
                    // ever wraps negative. For example, the ids [5, 7, 5] with user id 5 give a
                    // count of 2, so no primary action is produced.
                    if (it.getId() == user.getId() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                if (count == 1) {
                    toolbarActionItem = new ToolbarActionItem(sparkId, sparkName);
                }
            }
        }
        toolbarActionPrimaryLD.setValue(toolbarActionItem);
        MutableLiveData<ToolbarActionItem> toolbarActionSecondaryLD = this.secondaryEvent;
        ToolbarActionItem toolbarActionItem2 = null;
        // The secondary action is set exactly when the update is active and its user is the
        // current user, which is the opposite case from primary.
        if (!inactive && user.getId() == current.getId()) {
            toolbarActionItem2 = new ToolbarActionItem(sparkId, sparkName);
        }
        toolbarActionSecondaryLD.setValue(toolbarActionItem2);
    }
}
