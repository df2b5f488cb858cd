/*
 * View binding whose root is itself a TextView, with a second TextView for the subtitle; getRoot
 * returns the title view as the layout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.BindingRoot;

public final class DoubleTextBinding implements BindingRoot {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView subtitleView;

  public DoubleTextBinding(@NonNull TextView rootView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
