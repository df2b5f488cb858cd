/*
 * RecyclerView adapter for family products: each row shows the product name and starts a download
 * of the product's logo icon. The list and the scope are stored as given, not copied, and the row
 * count is the list's size. Every view holder created gets the parent view's context, the inflated
 * row and this same scope, so the holders share one scope rather than owning their own.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.products.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class FamilyProductListAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList<FamilyProductListItem> products;

    @NotNull
    public final CoroutineScope scope;

    /**
     * The LifecycleCoroutineScope is kept only as a plain CoroutineScope and handed unchanged to
     * each new holder.
     */
    public FamilyProductListAdapter(@NotNull ArrayList<FamilyProductListItem> products, @NotNull LifecycleCoroutineScope scope) {
        this.products = products;
        this.scope = scope;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only FamilyProductListViewHolder
        // instances.
        FamilyProductListViewHolder holder = (FamilyProductListViewHolder) viewHolder;
        FamilyProductListItem familyProductListItem = this.products.get(position);
        // The item's logo value is passed on unchanged as the icon URL.
        String iconUrl = familyProductListItem.logo;
        // Load the product icon in the holder's scope
        // The download runs in the shared adapter scope, not one per holder.
        DownloadProductIconKt.launchProductIconDownload(holder, iconUrl);
        ((AppCompatTextView) holder.view.findViewById(R.id.familyProductName)).setText(familyProductListItem.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate2(parent, R.layout.family_product_list_item, parent, false);
        CoroutineScope scope = this.scope;
        // The holder's context comes from the parent view, since the adapter keeps no context of
        // its own.
        Context context = parent.getContext();
        return new FamilyProductListViewHolder(context, itemView, scope);
    }
}
