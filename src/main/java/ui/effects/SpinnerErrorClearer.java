/*
 * Clears a CustomSpinner's error once the user selects any item, and does nothing when nothing is
 * selected.
 */
package ui.effects;

import android.view.View;
import android.widget.AdapterView;

import com.selvoro.obderix.connect.mobile.components.CustomSpinner;

import kotlin.text.StringsKt;

public final class SpinnerErrorClearer implements AdapterView.OnItemSelectedListener {

  public final CustomSpinner spinner;

  public SpinnerErrorClearer(CustomSpinner spinner) {
    this.spinner = spinner;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The blank check skips setError when no error is shown.
    if (!StringsKt.isBlank(this.spinner.getError())) {
      this.spinner.setError("");
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
