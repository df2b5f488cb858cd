/*
 * Draws one sort option as a row whose label and colors follow the SortVO.Items selection flag. A
 * selected item gets an orange background with white text, and an unselected one gets a white
 * background with gray text. The view fields are set after inflation by SortViewHolder_, and click
 * puts the listener on the row's content root.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SortVO;

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_sort)
public class SortViewHolder extends RelativeLayout implements RecyclerViewWrapper.Binder<SortVO.Items> {

    @ViewById
    AppCompatTextView appCompatTextViewLabel;

    @ViewById
    View viewContentRoot;

    public SortViewHolder(final Context context) {
        super(context);
    }

    @Override
    public void bind(final SortVO.Items item, final int position) {

        final Context context = getContext().getApplicationContext();
        appCompatTextViewLabel.setText(item.getName());
        // Background and text colors are both chosen from the same isSelected value, so they
        // always switch together.
        viewContentRoot.setBackgroundColor(item.isSelected() ? ContextCompat.getColor(context, R.color.orange_01_100) : ContextCompat.getColor(context, android.R.color.white));
        appCompatTextViewLabel.setTextColor(item.isSelected() ? ContextCompat.getColor(context, android.R.color.white) : ContextCompat.getColor(context, R.color.gray_03_100));
    }

    @Override
    public void click(View.OnClickListener listener) {
        viewContentRoot.setOnClickListener(listener);
    }

    @Override
    public void cleanUp() {
        //nothing here
    }
}
