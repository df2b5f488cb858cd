/*
 * Holds two TextViews inside a LinearLayout root; the constructor stores them as given, and
 * getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoTextBinding implements binding.BindingRoot {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Both texts share a type, so argument order alone decides which becomes firstTextView.
   */
  public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.root = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
