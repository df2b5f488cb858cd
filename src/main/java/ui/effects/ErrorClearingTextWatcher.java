/*
 * Clears a CustomEditText's error as soon as its text changes, so a validation message disappears
 * once the user starts correcting the field.
 */
package ui.effects;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvoro.obderix.connect.mobile.components.CustomEditText;

import kotlin.text.StringsKt;

public final class ErrorClearingTextWatcher implements TextWatcher {

  public final CustomEditText editText;

  public ErrorClearingTextWatcher(CustomEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Checking first means setError is called only when an error is actually showing, not on every
    // keystroke.
    if (!StringsKt.isBlank(this.editText.getError())) {
      this.editText.setError("");
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {}
}
