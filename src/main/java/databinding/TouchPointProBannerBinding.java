/*
 * Binds the Pro banner to a view that is already inflated: bind looks up the button by its id
 * under rootView and keeps both.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.ralratro.cartolafc.R;

/**
 * Binds layout/touchpointpro_banner: the Pro tab's banner and its button.
 */
public final class TouchPointProBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    private TouchPointProBannerBinding(@NonNull View rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TouchPointProBannerBinding bind(@NonNull View rootView) {
        // rootView must contain a view with the id button; the lookup result is stored without a
        // check.
        return new TouchPointProBannerBinding(rootView, rootView.findViewById(R.id.button));
    }
}
