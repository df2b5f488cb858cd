/*
 * Contract for the pending-invitations screen, joining the base view with plain view clicks and
 * list-item clicks.
 */
package invites;

import android.view.View;

import recycler.ItemViewHolder;

import mvp.BaseView;

public interface PendingInvitesView extends BaseView, View.OnClickListener, ItemViewHolder.ItemClickListener {
}
