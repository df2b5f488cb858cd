/*
 * Holds one family member row and fills it from a FamilyMemberItem. The holder is its own
 * FamilyMemberActionListener, wrapped in listenerHolder, so the adapter calls bindWithName or
 * bindWithEmail on it. The context is used for string resources and the scope is handed to the
 * avatar view by the adapter. Both bind methods set the visibility of the status layout and of the
 * pending-email text, so a recycled row never keeps the views of the other state.
 */
package app.ui.family;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

import br.com.ralratro.cartolafc.R;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class FamilyMemberViewHolder extends RecyclerView.ViewHolder implements FamilyMemberActionListener {
    public static final int VIEW_TYPE;
    @NotNull
    public final Context context;
    @NotNull
    public final CoroutineScope scope;
    @NotNull
    public final View itemView;
    /**
     * Created in the constructor around this holder, so it is always set once construction
     * finishes.
     */
    public final FamilyMemberListenerHolder listenerHolder;

    static {
        VIEW_TYPE = 0;
    }

    public FamilyMemberViewHolder(@NotNull final Context _context, @NotNull final View _itemView, @NotNull final CoroutineScope scope) {
        super(_itemView);
        context = _context;
        itemView = _itemView;
        this.scope = scope;
        // Wraps this holder itself, so the listener the adapter reaches is this same row.
        listenerHolder = new FamilyMemberListenerHolder((FamilyMemberActionListener) this);
    }

    /**
     * Shows the expiration date through the active-pending format string, puts the email in the
     * email field, shows the status block and hides the pending line; the avatar text comes from
     * the email only when it is non-null.
     */
    @Override
    public final void bindWithName(@NotNull final FamilyMemberItem member) {
        View view = itemView;
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_name)).setText(
            context.getResources().getString(R.string.family_status_active_pending, member.expirationDate));
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_email)).setText(member.email);
        ((LinearLayout) view.findViewById(R.id.layout_user_account_status)).setVisibility(View.VISIBLE);
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_email_pending)).setVisibility(View.GONE);
        if (member.email != null) {
            ((UserAvatarImageView) view.findViewById(R.id.avatar_user_account)).setText(member.email);
        }
    }

    /**
     * Shows the name in the email field and the email in the pending line, hides the status block,
     * and loads the avatar picture and text only when picture and name are non-null.
     */
    @Override
    public final void bindWithEmail(@NotNull final FamilyMemberItem member) {
        View view = itemView;
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_email)).setText(member.name);
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_email_pending)).setText(member.email);
        ((LinearLayout) view.findViewById(R.id.layout_user_account_status)).setVisibility(View.GONE);
        ((AppCompatTextView) view.findViewById(R.id.tv_user_account_email_pending)).setVisibility(View.VISIBLE);
        if (member.picture != null) {
            ((UserAvatarImageView) view.findViewById(R.id.avatar_user_account)).setImageUrl(member.picture);
        }
        if (member.name != null) {
            ((UserAvatarImageView) view.findViewById(R.id.avatar_user_account)).setText(member.name);
        }
    }
}
