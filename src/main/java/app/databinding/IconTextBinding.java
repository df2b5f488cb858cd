/*
 * Inflates the icon-with-text layout and exposes its icon, title and subtitle as typed fields
 * under a LinearLayout root. inflate searches for each child in turn and either returns a full
 * binding or throws, naming the first id it could not find.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconTextBinding implements binding.BindingRoot {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = rootView;
    this.iconView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The view is built detached from parent; attaching it is left to the caller.
    View rootView = inflater.inflate(R.layout.icon_text, parent, false);

    // Lookups use the item-prefixed ids. If, say, itemTitleView is absent, id still holds it when
    // the chain ends, and the message reports that name.
    int id = R.id.itemIconView;
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.itemIconView);
    if (iconView != null) {
      id = R.id.itemTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.itemTitleView);
      if (titleView != null) {
        id = R.id.itemSubtitleView;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.itemSubtitleView);
        if (subtitleView != null) {
          // The cast assumes the layout's top element is a LinearLayout.
          return new IconTextBinding((LinearLayout) rootView, iconView, titleView, subtitleView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
