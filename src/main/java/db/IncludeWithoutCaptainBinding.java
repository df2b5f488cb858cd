package db;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the included without-captain flag, whose root is a LinearLayout.
 */
public final class IncludeWithoutCaptainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public IncludeWithoutCaptainBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
