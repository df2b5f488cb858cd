/*
 * Spinner adapter for tactic items. The closed spinner shows the selected label with a trailing
 * drawable and 8dp right padding. Rows in the open dropdown show the label with no drawable and
 * 16dp right padding. Both views come from the ArrayAdapter superclass and are then restyled.
 */
package spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvoro.cartolafc.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DropdownAdapter extends ArrayAdapter<TacticItem> {

    @NotNull
    public final List<TacticItem> items;

    public DropdownAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    // The adapter and the items field share the same list.
    private DropdownAdapter(Context context, ArrayList<TacticItem> list) {
        super(context, R.layout.simple_spinner_dropdown_item, list);
        this.items = list;
    }

    @Override
    @NotNull
    public final View getDropDownView(int position, View convertView, @NotNull ViewGroup parent) {
        View dropDownView = super.getDropDownView(position, convertView, parent);
        // The cast needs the layout's root view to be a TextView; any other root throws
        // ClassCastException.
        TextView textView = (TextView) dropDownView;
        // The item's label replaces the text ArrayAdapter set from toString.
        textView.setText(this.items.get(position).getLabel());
        // Drawables and padding are set on every call because convertView may still carry settings
        // from an earlier bind.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16dp on a density-2.0 screen becomes 32
        // pixels, truncated to an int.
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), (int) TypedValue.applyDimension(1, 16.0f, textView.getResources().getDisplayMetrics()), textView.getPaddingBottom());
        return textView;
    }

    @Override
    @NotNull
    public final View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view;
        textView.setText(this.items.get(position).getLabel());
        // The closed view shows the spinner drawable at the end. The dropdown clears it, so the
        // two views look different even when they share a layout.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_background, 0);
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), (int) TypedValue.applyDimension(1, 8.0f, textView.getResources().getDisplayMetrics()), textView.getPaddingBottom());
        return view;
    }

    // Not meant to be used; always fails.
    public DropdownAdapter() {
        super(null, 0);
        throw null;
    }
}
