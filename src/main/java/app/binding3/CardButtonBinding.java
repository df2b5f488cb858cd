/*
 * Holds the views of a card with a message and a green button. The views arrive already found, so
 * nothing is looked up or checked here beyond the annotations.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

/**
 * A card with a message and one green button; rootView and messageContainer are separate
 * fields.
 */
public final class CardButtonBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final DefaultGreenButton doneButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialCardView messageContainer;

  /**
   * Arguments are positional, and rootView and messageContainer share a type, so swapping them
   * still compiles but makes getRoot return the wrong card.
   */
  public CardButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull DefaultGreenButton doneButton,
      @NonNull TextView messageText,
      @NonNull MaterialCardView messageContainer) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.messageText = messageText;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
