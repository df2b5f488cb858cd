/*
 * Renders one sort option as a list row. bind writes the option's name and colors the row by its
 * selected flag, and the binder contract's click and cleanUp hooks do nothing here.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SortVO;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_sort_item)
public class SortItemViewHolder extends RelativeLayout implements
        RecyclerViewWrapper.Binder<SortVO.Items> {

    @ViewById(R.id.view_sort_item_content_root)
    View viewContentRoot;
    @ViewById(R.id.view_sort_item_text_view_label)
    AppCompatTextView appCompatTextViewLabel;

    public SortItemViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(SortVO.Items items, int layoutPosition) {

        // A selected item gets the primary background with white text, and any other item gets a
        // white background with dark blue text. Both colors are set on every bind, so a reused row
        // cannot keep a stale highlight.
        Context context = getContext().getApplicationContext();

        appCompatTextViewLabel.setText(items.getName());
        viewContentRoot.setBackgroundColor(items.isSelected() ?
                ContextCompat.getColor(context, R.color.primary) : ContextCompat.getColor(context, android.R.color.white));
        appCompatTextViewLabel.setTextColor(items.isSelected() ?
                ContextCompat.getColor(context, android.R.color.white) : ContextCompat.getColor(context, R.color.blue_very_dark));
    }

    @Override
    public void click(View.OnClickListener onClickListener) {

    }

    @Override
    public void cleanUp() {
        //nothing here
    }
}
