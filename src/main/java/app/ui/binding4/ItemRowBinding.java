/*
 * Holds the views of a row or header built on a ConstraintLayout: an image, a title, back and menu
 * ImageButtons, and a nested RecyclerView. The views arrive already looked up, and getRoot returns
 * the ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView title;

    /**
     * The arguments are ordered image, title, backButton, itemList, menuButton. backButton and
     * menuButton share a type, so swapping them still compiles and wires the wrong buttons.
     */
    public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull ImageButton backButton, @NonNull RecyclerView itemList,
            @NonNull ImageButton menuButton) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.backButton = backButton;
        this.itemList = itemList;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
