/*
 * Binds a card layout that has a title, an icon and a subtitle. inflate builds the layout and
 * checks each required child in turn, then wraps the card root and both texts. The first child
 * that is missing makes it throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class CardItemBinding implements BindingRoot {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public CardItemBinding(@NonNull MaterialCardView cardView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout params and may be
     * null. The icon must exist but is not kept, and the root is cast to MaterialCardView. If the
     * title is present but the icon is missing, id still holds the icon's id, so the exception
     * names the icon's full resource name.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_holder_competition_touch_point, viewGroup, false);
        int id = R.id.actives_touch_point_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.actives_touch_point_icon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.actives_touch_point_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new CardItemBinding((MaterialCardView) view, titleText, subtitleText);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Returns the MaterialCardView that was the inflated root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.cardView;
    }
}
