/*
 * Wraps an already inflated view that holds an icon and two counters. bind looks up each child by
 * id in the order icon, first, second and returns the wrapper once all three are found; otherwise
 * it throws naming the first id not found. It creates no views, so the caller owns the tree and
 * where it is attached.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvoro.cartolafc.counttextview.CountTextView;

import viewbinding.BindingRoot;

import androidx.viewbinding.ViewBindings;

public final class CountTextViewBinding implements BindingRoot {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CountTextView counterOne;

    @NonNull
    public final CountTextView counterTwo;

    public CountTextViewBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull CountTextView counterOne,
            @NonNull CountTextView counterTwo
    ) {
        this.root = root;
        this.icon = icon;
        this.counterOne = counterOne;
        this.counterTwo = counterTwo;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CountTextViewBinding bind(@NonNull View view) {
        // id of the view checked last, reported when it is missing
        int id = R.id.count_text_icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.count_text_first;
            CountTextView counterOne = ViewBindings.findChildViewById(view, id);
            if (counterOne != null) {
                id = R.id.count_text_second;
                CountTextView counterTwo = ViewBindings.findChildViewById(view, id);
                if (counterTwo != null) {
                    // The root is cast without a check, so a view that is not a LinearLayout
                    // throws ClassCastException here instead of the missing-view exception.
                    return new CountTextViewBinding((LinearLayout) view, icon, counterOne, counterTwo);
                }
            }
        }
        // Example: if the icon and the first counter exist but the second is absent, id still
        // holds count_text_second and its resource name ends the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}
