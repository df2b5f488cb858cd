/*
 * Holds references to a match item layout, its ConstraintLayout root and the MatchLayout inside
 * it, both supplied by the caller.
 */
package view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout;

import binding.BindingRoot;

public final class MatchItemBinding implements BindingRoot {

    @NonNull
    public final MatchLayout match;

    @NonNull
    public final ConstraintLayout root;

    public MatchItemBinding(@NonNull ConstraintLayout root, @NonNull MatchLayout match) {
        this.root = root;
        this.match = match;
    }

    /**
     * Exposes the ConstraintLayout root, through which callers attach or reuse the whole item.
     */
    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
