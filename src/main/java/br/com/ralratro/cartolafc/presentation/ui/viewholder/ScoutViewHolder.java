/*
 * Shows one scout line for an athlete: the quantity and description as HTML text, and a numeric
 * value. Whether the value is visible depends on the athlete type given at construction. click and
 * cleanUp do nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

public class ScoutViewHolder extends LinearLayoutCompat implements RecyclerViewWrapper.Binder<ChildScoutVO> {

    CustomTextColorView customTextColorViewValue;

    AppCompatTextView textViewResult;

    /**
     * Stays 0 when the one-argument constructor is used, which means the value is always hidden.
     */
    private int athleteType;

    public ScoutViewHolder(Context context) {
        super(context);
    }

    public ScoutViewHolder(Context context, int athleteType) {
        super(context);
        this.athleteType = athleteType;
    }

    @Override
    public void click(final View.OnClickListener onClickListener) {

    }

    @Override
    public void bind(final ChildScoutVO item, int position) {
        // The result format resource is filled with the quantity and then the description, and the
        // text is rendered as HTML into the text view.
        ViewsUtils.htmlText(getContext().getString(R.string.view_scout_text_view_result, item.getQuantity(), item.getDescription()), textViewResult);
        // The decimal_value string resource is passed to the value view as the format for the
        // number.
        customTextColorViewValue.setValue(item.getValue(), getContext().getString(R.string.decimal_value));
        // The value is only shown for athlete type 3030.
        customTextColorViewValue.setVisibility(this.athleteType == 3030 ? VISIBLE : GONE);
    }

    @Override
    public void cleanUp() {

    }
}
