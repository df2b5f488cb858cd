/*
 * Pairs two tooltip views, the first of which is itself the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.tooltip.ElravexToolTip;

import binding.BindingRoot;

public final class ToolTipPairBinding implements BindingRoot {
    @NonNull public final ElravexToolTip rootToolTip;
    @NonNull public final ElravexToolTip firstToolTip;

    public ToolTipPairBinding(@NonNull ElravexToolTip rootToolTip, @NonNull ElravexToolTip firstToolTip) {
        this.rootToolTip = rootToolTip;
        this.firstToolTip = firstToolTip;
    }

    @Override public final @NonNull View getRoot() {
        // The root tooltip is returned, not the second one.
        return rootToolTip;
    }
}
