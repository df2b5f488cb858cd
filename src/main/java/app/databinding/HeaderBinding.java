/*
 * Stores a header's views: two icons, a title, and a nested label section held as a LabelBinding
 * rather than a view. getRoot returns the enclosing ConstraintLayout.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding implements binding.BindingRoot {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LabelBinding header;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView titleView;

  /**
   * firstIcon and secondIcon share a type, so only their position in the call decides which field
   * each reaches.
   */
  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LabelBinding labelBinding,
      @NonNull TextView textView, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon) {
    this.root = rootView;
    this.header = labelBinding;
    this.titleView = textView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
