/*
 * Wraps the inflated advertisement layout in typed fields so callers reach its views without id
 * lookups; inflate builds it, and getRoot returns the view to attach.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.R;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

public final class AdvertisementBinding implements binding.BindingRoot {
  @NonNull
  public final AdvertisementLayout adRoot;

  @NonNull
  public final AdvertisementLayout adLayout;

  public AdvertisementBinding(@NonNull AdvertisementLayout adRoot,
      @NonNull AdvertisementLayout adLayout) {
    this.adRoot = adRoot;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return adRoot;
  }

  @NonNull
  public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false the view stays detached, and parent, which may be null, only shapes
    // its layout parameters.
    View rootView = inflater.inflate(R.layout.advertisement, parent, false);

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdvertisementLayout adLayout = (AdvertisementLayout) rootView;

    // The top view is itself the AdvertisementLayout, so adRoot and adLayout hold the same object,
    // and the cast above throws if the layout's top element is of another type.
    return new AdvertisementBinding(adLayout, adLayout);
  }
}
