/*
 * Groups the views of a button bar behind final typed fields: a message, a cancel button and a
 * confirm button inside a container. It only stores the views passed to its constructor, and
 * getRoot returns the root LinearLayout.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenMaterialButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

public final class ButtonBarBinding implements binding.BindingRoot {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DefaultWhiteButton cancelButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final DefaultGreenMaterialButton confirmButton;

  /**
   * Parameter order differs from field order: the green button becomes confirmButton and the white
   * one becomes cancelButton, and the two LinearLayout parameters share a type, so swapping them
   * compiles but wires the wrong view.
   */
  public ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull DefaultGreenMaterialButton greenButton,
      @NonNull TextView textView, @NonNull DefaultWhiteButton whiteButton,
      @NonNull LinearLayout linearLayout) {
    this.root = rootView;
    this.cancelButton = whiteButton;
    this.buttonContainer = linearLayout;
    this.messageView = textView;
    this.confirmButton = greenButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
