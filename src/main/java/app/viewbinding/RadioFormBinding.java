/*
 * Holds final references to a form laid out inside a NestedScrollView: two text inputs with their
 * labels, an info label, a RadioGroup with two radio buttons, and action and cancel CustomButton
 * instances. The constructor only assigns what it is given and does no lookup or null check, so
 * callers are responsible for passing the right views. getRoot returns the scroll view as a plain
 * View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public final class RadioFormBinding implements BindingRoot {
  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatRadioButton firstOptionButton;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatRadioButton secondOptionButton;

  /**
   * Parameters are positional and not in field order; the two AppCompatEditText inputs, the three
   * labels and the two radio buttons can each be swapped without a compile error.
   */
  public RadioFormBinding(@NonNull NestedScrollView root, @NonNull CustomButton cancelButton,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatTextView emailLabel,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatTextView nameLabel, @NonNull AppCompatTextView infoLabel,
      @NonNull CustomButton actionButton, @NonNull AppCompatRadioButton firstOptionButton,
      @NonNull AppCompatRadioButton secondOptionButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.genderGroup = genderGroup;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.infoLabel = infoLabel;
    this.actionButton = actionButton;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
  }

  @NonNull
  public final NestedScrollView root;

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
