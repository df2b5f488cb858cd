/*
 * Holds a MaterialCardView root with two title texts, a trophy image and a value text. There is no
 * factory, so the caller passes views already found.
 */
package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class CardHolderBinding implements BindingRoot {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView buttonTitle;

    @NonNull
    public final TextView sumTitle;

    @NonNull
    public final ImageView trophy;

    @NonNull
    public final TextView value;

    /**
     * The three TextView arguments map in order to buttonTitle, sumTitle and value, with the
     * ImageView between the second and third. They share a type, so their order must match.
     */
    public CardHolderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView materialCardView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.buttonTitle = textView;
        this.sumTitle = textView2;
        this.trophy = imageView;
        this.value = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
