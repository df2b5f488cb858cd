package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Summary block holding two nested ItemBinding rows. rootLayout and container share a type, as do
 * firstTeam and secondTeam, so argument order alone decides which is which.
 */
public final class SummaryBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ItemBinding firstTeam;
    @NonNull
    public final ItemBinding secondTeam;

    public SummaryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull ItemBinding firstTeam, @NonNull ItemBinding secondTeam) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.title = title;
        this.firstTeam = firstTeam;
        this.secondTeam = secondTeam;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The summary's root is also its container; each team row binds through ItemBinding. */
    @NonNull
    public static SummaryBinding bind(@NonNull View view) {
        return new SummaryBinding((ConstraintLayout) view, (ConstraintLayout) view,
                (TextView) view.findViewById(R.id.title),
                ItemBinding.bind(view.findViewById(R.id.firstTeam)),
                ItemBinding.bind(view.findViewById(R.id.secondTeam)));
    }
}
