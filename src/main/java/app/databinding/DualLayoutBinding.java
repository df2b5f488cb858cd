/*
 * Pairs two LinearLayout references behind BindingRoot, with getRoot returning rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class DualLayoutBinding implements BindingRoot {
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout rootView;

    /**
     * HeaderLayoutBinding passes the same LinearLayout for both arguments, so both fields can
     * point at one view.
     */
    public DualLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondLayout) {
        this.rootView = rootView;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
