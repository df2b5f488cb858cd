/*
 * Holds the views of a ConstraintLayout-rooted list item: name and score texts, three images, a
 * details LinearLayout, and three nested bindings for sub-blocks. Only a constructor and getRoot
 * are present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class PlayerItemBinding implements BindingRoot {
    @NonNull
    public final SingleTextBinding headerBlock;
    @NonNull
    public final LabelBinding statsBlock;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView arrowImage;
    /**
     * Its own root is a LinearLayout, separate from detailsLayout.
     */
    @NonNull
    public final DualLayoutBinding footerBlock;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameter order does not follow the field order. The three ImageViews come first, then
     * the LinearLayout and the two TextViews, and rootView is seventh. Because avatar, badge and
     * arrow share a type, and so do name and score, passing them in the wrong order still compiles
     * and binds the wrong views.
     */
    public PlayerItemBinding(@NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull ImageView arrowImage,
                           @NonNull LinearLayout detailsLayout, @NonNull TextView nameText, @NonNull TextView scoreText,
                           @NonNull ConstraintLayout rootView, @NonNull SingleTextBinding headerBlock,
                           @NonNull LabelBinding statsBlock, @NonNull DualLayoutBinding footerBlock) {
        this.rootView = rootView;
        this.headerBlock = headerBlock;
        this.statsBlock = statsBlock;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.scoreText = scoreText;
        this.badgeImage = badgeImage;
        this.detailsLayout = detailsLayout;
        this.arrowImage = arrowImage;
        this.footerBlock = footerBlock;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
