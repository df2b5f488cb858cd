/*
 * Toggles a session group between expanded and collapsed on click, updating the child list, the
 * arrow and the current-session tag, then flipping the group's expanded flag. The clicked view
 * supplies the list and the arrow, while the tag is looked up in the row root given at
 * construction.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionGroupListItem;

public final class ExpandToggleListener implements View.OnClickListener {
    public final SessionGroupListItem item;
    public final SessionViewHolder holder;
    public final View root;

    public ExpandToggleListener(SessionGroupListItem groupListItem, SessionViewHolder holder, View view) {
        item = groupListItem;
        this.holder = holder;
        root = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionGroupListItem item = this.item;
        View root = this.root;
        // The flag is read before it is flipped at the end, so this branch handles the state being
        // left, not the one being entered.
        if (item.isExpanded()) {
            // Collapse: hide the child list and rotate the arrow back
            ((RecyclerView) view.findViewById(R.id.session_recycler)).setVisibility(8);
            View arrow = (ImageView) view.findViewById(R.id.expand_arrow);
            // Collapsed arrows rest at 90 degrees and expanded ones at 270, and each turn is
            // animated over 200 ms.
            arrow.animate().setDuration(200L).rotation(90.0F);
            ((AppCompatTextView) root.findViewById(R.id.current_session_tag)).setVisibility(item.getHasCurrentSession() ? 0 : 4);
        } else {
            // Expand: show the child list and rotate the arrow
            ((RecyclerView) view.findViewById(R.id.session_recycler)).setVisibility(0);
            View arrow = (ImageView) view.findViewById(R.id.expand_arrow);
            arrow.animate().setDuration(200L).rotation(270.0F);
            ((AppCompatTextView) root.findViewById(R.id.current_session_tag)).setVisibility(4);
        }
        item.setExpanded(!item.isExpanded());
    }
}
