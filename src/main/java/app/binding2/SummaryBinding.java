package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Summary block holding two nested ItemBinding rows. rootLayout and content share a type, as do
 * firstItem and secondItem, so argument order alone decides which is which.
 */
public final class SummaryBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ItemBinding firstItem;
    @NonNull
    public final ItemBinding secondItem;

    public SummaryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout content, @NonNull TextView titleText, @NonNull ItemBinding firstItem, @NonNull ItemBinding secondItem) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.titleText = titleText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
