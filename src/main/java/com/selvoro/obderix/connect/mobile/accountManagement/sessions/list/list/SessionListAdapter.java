/*
 * Adapter for a flat list of sessions that binds each row's text, builds a fresh delete chain on
 * every bind and hands rows being removed to a fade. On bind, a new token store, accessor,
 * end-session service, delete delegate and presenter are created, and the presenter is stored on
 * the holder. The delete button then routes through the holder's static delete helper. When a row
 * asks to be removed, the adapter itself is the listener: it checks the position, captures the
 * item and passes both the fade and the later callback to ViewFader.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.R;
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor;
import com.selvoro.obderix.connect.account.storage.SharedTokenStore;
import com.selvoro.obderix.connect.accountManagement.sessions.EndSessionService;
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.SessionItemActions;

import ui.effects.ViewFader;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import session.SessionListItem;

public final class SessionListAdapter extends RecyclerView.Adapter implements SessionItemDeleteListener {
    @NotNull
    public final CoroutineScope scope;
    @NotNull
    public final SessionItemActions itemActions;
    @NotNull
    public final List<SessionListItem> items;

    @NotNull
    public final ViewFader fader = new ViewFader();

    public SessionListAdapter(@NotNull List<SessionListItem> list, @NotNull CoroutineScope scope, @NotNull SessionItemActions actions) {
        this.items = list;
        this.scope = scope;
        this.itemActions = actions;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SessionListViewHolder.
        SessionListViewHolder holder = (SessionListViewHolder) viewHolder;
        SessionListItem item = items.get(position);
        // Each bind builds a new chain, which replaces the presenter the holder kept from any
        // earlier bind.
        SharedTokenStore store = new SharedTokenStore();
        Context context = holder.context;
        ContextTokenAccessor accessor = new ContextTokenAccessor(context, store);
        EndSessionService service = new EndSessionService(accessor);
        SessionDeleteDelegate delegate = new SessionDeleteDelegate(service);
        SessionListPresenter presenter = new SessionListPresenter(holder, delegate);
        holder.presenter = presenter;
        // The presenter receives the bound item right after it is attached to the holder.
        presenter.onDeleteSessionResult(item);
        Resources resources = context.getResources();
        View root = holder.itemView;
        ((AppCompatTextView) root.findViewById(R.id.session_agent)).setText(item.agent);
        ((AppCompatTextView) root.findViewById(R.id.session_date)).setText(resources.getString(R.string.obderix_session_last_access, item.date));
        ((AppCompatTextView) root.findViewById(R.id.session_location)).setText(item.location);
        View extraView = (AppCompatTextView) root.findViewById(R.id.session_ip);
        String extra = item.ip;
        // Hidden when there is no extra text
        extraView.setVisibility(extra != null && extra.length() != 0 ? 0 : 8);
        ((AppCompatTextView) root.findViewById(R.id.session_ip)).setText(resources.getString(R.string.obderix_session_ip, extra));
        ((ImageView) root.findViewById(R.id.btnDelete)).setOnClickListener(view -> SessionListViewHolder.deleteSession(holder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.obderix_session_list_item, parent, false);
        // The adapter passes itself as the delete listener, so removal requests from every row
        // come back to onDeleteItem.
        return new SessionListViewHolder(view, parent.getContext(), scope, this);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionItemDeleteListener
    public final void onDeleteItem(int position, @NotNull View view) {
        // The row's item is captured now and looked up again when the callback runs after the fade.
        if (position < 0 || position >= items.size()) {
            return;
        }
        SessionListAdapterOnDeleteItem onFaded = new SessionListAdapterOnDeleteItem(this, items.get(position));
        ViewFader.fadeOut(view, onFaded);
    }
}
