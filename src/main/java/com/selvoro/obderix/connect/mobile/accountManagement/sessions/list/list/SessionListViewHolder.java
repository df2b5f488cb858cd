/*
 * Holds one session row, switches it between its idle, loading and error looks, and forwards
 * removal to the adapter. A delete click goes through the static helper, which tells the presenter
 * that the delete started and then starts the request through launchSessionDelete. The presenter
 * is set by the adapter during bind.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.R;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import session.SessionListItem;

public final class SessionListViewHolder extends RecyclerView.ViewHolder implements SessionRowActions {

    @NotNull
    public final Context context;

    @NotNull
    public final SessionItemDeleteListener deleteListener;

    /**
     * Not final, because the adapter replaces it on every bind; it is null until the first bind.
     */
    public SessionRowPresenterView presenter;

    @NotNull
    public final View itemView;

    @NotNull
    public final CoroutineScope scope;

    public SessionListViewHolder(@NotNull View view, @NotNull Context context, @NotNull CoroutineScope scope, @NotNull SessionItemDeleteListener listener) {
        super(view);
        this.itemView = view;
        this.context = context;
        this.scope = scope;
        this.deleteListener = listener;
    }

    public static void deleteSession(SessionListViewHolder holder, SessionListItem item) {
        String sessionId = item.id;
        SessionRowPresenterView presenter = holder.presenter;
        // Guards against a click that arrives before any presenter was attached; the request is
        // launched either way.
        if (presenter != null) {
            presenter.onDeleteStarted();
        }
        // Runs in the scope's context and is scheduled at once.
        RequestSessionDeleteKt.launchSessionDelete(holder, sessionId);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionRowActions
    public final void showError() {
        View root = this.itemView;
        ((AppCompatTextView) root.findViewById(R.id.txtDeleteError)).setVisibility(0);
        ((ImageView) root.findViewById(R.id.btnDelete)).setVisibility(8);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionRowActions
    public final void showIdle() {
        View root = this.itemView;
        ((ImageView) root.findViewById(R.id.btnDelete)).setVisibility(0);
        ((ProgressBar) root.findViewById(R.id.progressDelete)).setVisibility(8);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionRowActions
    public final void showLoading() {
        View root = this.itemView;
        ((ImageView) root.findViewById(R.id.btnDelete)).setVisibility(8);
        ((ProgressBar) root.findViewById(R.id.progressDelete)).setVisibility(0);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionRowActions
    public final void removeItem() {
        // This may be -1 once the row is no longer bound; the adapter's onDeleteItem then ignores
        // the request.
        int adapterPosition = getAdapterPosition();
        this.deleteListener.onDeleteItem(adapterPosition, this.itemView);
    }

}
