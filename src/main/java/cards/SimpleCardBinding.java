/*
 * View binding for the simple_card layout. inflate requires one content TextView under a
 * MaterialCardView root and throws a NullPointerException naming that id when it is absent.
 * rootView and cardSimple end up as the same card object.
 */
package cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class SimpleCardBinding implements BindingRoot {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardSimple;

    @NonNull
    public final TextView contentSimpleCard;

    public SimpleCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardSimple, @NonNull TextView contentSimpleCard) {
        this.rootView = rootView;
        this.cardSimple = cardSimple;
        this.contentSimpleCard = contentSimpleCard;
    }

    @NonNull
    public static SimpleCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against viewGroup but not attached, so the caller adds the card to its parent.
        View views = layoutInflater.inflate(R.layout.simple_card, viewGroup, false);

        // The cast runs before any lookup, so a root of another type raises ClassCastException
        // before the id check.
        MaterialCardView cardSimple = (MaterialCardView) views;
        int id = R.id.simple_card_content;
        TextView contentSimpleCard = ViewBindings.findChildViewById(views, id);
        if (contentSimpleCard != null) {
            // The card is passed twice, so rootView and cardSimple refer to one view.
            return new SimpleCardBinding(cardSimple, cardSimple, contentSimpleCard);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(views.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
