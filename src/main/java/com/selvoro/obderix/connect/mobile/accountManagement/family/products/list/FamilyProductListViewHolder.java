/*
 * Row holder for a family product list item: it keeps the row view, its context and the coroutine
 * scope handed in by the adapter, and creates a new ImageDownloader per holder, so downloaders are
 * not shared between rows.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.products.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.core.view.components.ImageDownloader;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class FamilyProductListViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ImageDownloader imageDownloader;

    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final View view;

    @NotNull
    public final Context context;

    public FamilyProductListViewHolder(@NotNull Context context, @NotNull View view, @NotNull CoroutineScope scope) {
        super(view);
        // The same view is also given to super, so itemView and view refer to one row.
        this.view = view;
        this.scope = scope;
        this.context = context;
        this.imageDownloader = new ImageDownloader();
    }
}
