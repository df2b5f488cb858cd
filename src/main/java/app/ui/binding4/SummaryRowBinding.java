/*
 * Holds a row whose root is a plain View with a label TextView and a value TextView. The
 * constructor takes a RecyclerView between the two texts but keeps only the root and the two
 * TextViews in fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    public SummaryRowBinding(@NonNull View rootView, @NonNull TextView labelText,
            @NonNull RecyclerView slotText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
