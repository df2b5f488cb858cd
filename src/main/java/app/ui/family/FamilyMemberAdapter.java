/*
 * RecyclerView adapter for the family member list. onCreateViewHolder builds a
 * FamilyMemberViewHolder from the family_member_row layout, handing it the parent's context and
 * the adapter's shared coroutine scope. onBindViewHolder then gives the avatar that scope, chooses
 * one of the holder's two bind methods by whether the item has an expiration date, and sets a
 * fresh click listener carrying the item.
 */
package app.ui.family;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

import java.util.List;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;
import app.adapter.click.DispatchClickListener;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class FamilyMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<FamilyMemberItem> members;
    @NotNull
    public final CoroutineScope scope;

    /**
     * The caller's list is kept by reference, so later changes to it change what getItemCount and
     * onBindViewHolder see.
     */
    public FamilyMemberAdapter(@NotNull final List<FamilyMemberItem> _members, @NotNull final LifecycleCoroutineScope _scope) {
        super();
        members = _members;
        scope = _scope;
    }

    @Override
    public final int getItemCount() {
        return members.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FamilyMemberViewHolder
        // instances.
        FamilyMemberViewHolder vh = (FamilyMemberViewHolder) holder;
        FamilyMemberItem item = members.get(position);
        // Before any text is bound, the avatar view gets the holder's scope, which is the
        // adapter's own scope.
        View view = vh.itemView;
        ((UserAvatarImageView) view.findViewById(R.id.avatar_user_account)).setScope(vh.scope);
        if (vh.listenerHolder != null) {
            // Null and empty count alike: an expirationDate of "" or null goes to bindWithEmail,
            // while any non-empty value goes to bindWithName.
            Boolean expirationDateEmpty = item.expirationDate == null || item.expirationDate.length() == 0;
            if (expirationDateEmpty) {
                FamilyMemberActionListener listener = vh.listenerHolder.listener;
                listener.bindWithEmail(item);
            } else {
                FamilyMemberActionListener listener = vh.listenerHolder.listener;
                listener.bindWithName(item);
            }
        }
        // Set again on every bind, replacing the recycled row's previous listener, so a click
        // carries the item now at this position.
        view.setOnClickListener(new DispatchClickListener(1, vh, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.family_member_row, parent, false);
        return new FamilyMemberViewHolder(parent.getContext(), view, scope);
    }
}
