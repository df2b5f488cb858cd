/*
 * Holds an AdvertisementBinding for a RecyclerView row, using the binding's root view as the row's
 * item view.
 */
package advertisement3;

import androidx.recyclerview.widget.RecyclerView;

import app.advertisement2.AdvertisementBinding;

import org.jetbrains.annotations.NotNull;

public final class RoundHeaderViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AdvertisementBinding binding;

    public RoundHeaderViewHolder(@NotNull AdvertisementBinding persistenceAppticsNotificationBinding) {
        // ViewHolder rejects a null item view, so the root must exist here.
        super(persistenceAppticsNotificationBinding.root);
        this.binding = persistenceAppticsNotificationBinding;
    }
}
