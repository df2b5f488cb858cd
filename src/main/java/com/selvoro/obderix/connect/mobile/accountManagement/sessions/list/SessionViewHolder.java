/*
 * Row holder for the session group list that turns a delete request into a call on its listener,
 * passing its current adapter position and root view. It also carries the context, the coroutine
 * scope and a fader created for each holder.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.effects.ViewFader;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class SessionViewHolder extends RecyclerView.ViewHolder implements SessionItemActions {

    @NotNull
    public final Context context;

    @NotNull
    public final SessionDeleteListener deleteListener;

    @NotNull
    public final View itemView;

    @NotNull
    public final ViewFader fader;

    @NotNull
    public final CoroutineScope scope;

    public SessionViewHolder(@NotNull View view, @NotNull Context context, @NotNull CoroutineScope scope, @NotNull SessionDeleteListener listener) {
        super(view);
        this.itemView = view;
        this.context = context;
        this.scope = scope;
        this.deleteListener = listener;
        this.fader = new ViewFader();
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.SessionItemActions
    public final void onDeleteRequested() {
        // RecyclerView reports NO_POSITION (-1) when the holder is not bound to an adapter
        // position, and that value is passed on as it is.
        int adapterPosition = getAdapterPosition();
        this.deleteListener.onDeleteClicked(adapterPosition, this.itemView);
    }
}
