/*
 * Shows the position title of a comparison row as validated text. textViewPosition is not assigned
 * in this class and must be set before bind, and clicks are ignored.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;

public class CompareTeamsPositionViewHolder extends BaseViewHolder<AthletesComparisonVO> implements RecyclerViewWrapper.Binder<AthletesComparisonVO> {

    AppCompatTextView textViewPosition;


    public CompareTeamsPositionViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bind(AthletesComparisonVO athletesComparisonVO, int position) {
        textViewPosition.setText(TextUtils.validText(getContext(), athletesComparisonVO.getTitle()));
    }

    @Override
    public void click(OnClickListener onClickListener) {

    }

}
