/*
 * Holds a card with a single button; click passes one listener both to BaseViewHolder.click and to
 * customButton.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class DashboardGameOverViewHolder extends BaseViewHolder<DashboardItemVO> {

    CustomButton customButton;

    public DashboardGameOverViewHolder(Context context) {
        super(context);
    }

    @Override
    public void click(View.OnClickListener onClickListener) {
        super.click(onClickListener);
        // customButton is null until DashboardGameOverViewHolder_ has inflated the layout, so
        // click must come after that.
        customButton.setOnClickListener(onClickListener);
    }
}
