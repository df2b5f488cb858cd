/*
 * Shows a dashboard warning by putting the getWarn text of a DashboardVO into its single label;
 * bind replaces the text each time, so a recycled holder shows only the current warning.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.DashboardVO;

public class DashboardWarnViewHolder extends DashboardBaseViewHolder {

    AppCompatTextView textView;

    public DashboardWarnViewHolder(View itemView) {
        super(itemView);
        textView = (AppCompatTextView) itemView.findViewById(R.id.view_dashboard_warning_text);
    }

    public void bind(DashboardVO dashboardVO) {
        textView.setText(dashboardVO.getWarn());
    }
}
