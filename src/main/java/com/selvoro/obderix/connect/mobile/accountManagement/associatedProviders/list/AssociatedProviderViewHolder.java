/*
 * RecyclerView row holder for an associated provider. It keeps the row view together with the
 * context, coroutine scope, fader and image downloader that a binder needs to fill the row.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.core.view.components.ImageDownloader;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import ui.effects.ViewFader;

public final class AssociatedProviderViewHolder extends RecyclerView.ViewHolder {

  @NotNull
  public final ViewFader detailsFormatter;

  @NotNull
  public final ImageDownloader imageDownloader;

  @NotNull
  public final Context context;

  @NotNull
  public final CoroutineScope scope;

  @NotNull
  public final View rowView;

  public static final int INITIAL_INDEX = 0;

  /**
   * Each holder builds its own ViewFader and ImageDownloader, so rows do not share them. The
   * context and scope come from the caller, and rowView is the same view handed to the superclass.
   */
  public AssociatedProviderViewHolder(@NotNull Context context, @NotNull View view, @NotNull CoroutineScope scope) {
    super(view);
    this.rowView = view;
    this.scope = scope;
    this.context = context;
    this.detailsFormatter = new ViewFader();
    this.imageDownloader = new ImageDownloader();
  }
}
