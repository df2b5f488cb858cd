/*
 * Pairs a FrameLayout with the single white action button it holds; the constructor stores both as
 * given, and getRoot returns the frame so callers can attach the whole unit.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

public final class FrameButtonBinding implements binding.BindingRoot {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DefaultWhiteButton actionButton;

  public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull DefaultWhiteButton whiteButton) {
    this.root = rootView;
    this.actionButton = whiteButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
