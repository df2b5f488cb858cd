/*
 * Holds a row under a LinearLayout root with a white action button and two text views, all passed
 * in by the caller and exposed as final fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

public final class LinearButtonBinding implements BindingRoot {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultWhiteButton actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Both texts are TextViews, so the order of primaryText and secondaryText in the call decides
   * which field gets which view.
   */
  public LinearButtonBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultWhiteButton actionButton,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
