/*
 * A view binding that holds a card layout's root card view, its action button, its image and its
 * stickers RecyclerView. It only stores the references given to its constructor, and getRoot
 * returns the card view so callers can attach the whole card.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements BindingRoot {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView stickersRecyclerview;

    public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView) {
        this.cardView = rootView;
        this.actionButton = appCompatButton;
        this.imageView = appCompatImageView;
        this.stickersRecyclerview = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The rootView argument doubles as the root, so this is the same object as cardView.
        return this.cardView;
    }

}
