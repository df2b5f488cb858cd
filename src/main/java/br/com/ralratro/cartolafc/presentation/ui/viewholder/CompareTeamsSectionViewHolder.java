/*
 * Shows the heading of one section in the compare-teams list: the constructor finds the single
 * label, and bindSection writes the name and applies a bold typeface.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

public class CompareTeamsSectionViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView appCompatTextViewSectionName;

    public CompareTeamsSectionViewHolder(View itemView) {
        super(itemView);
        appCompatTextViewSectionName =  (AppCompatTextView) itemView.findViewById(R.id.view_section_textview_name);
    }

    /**
     * A null name skips both the text and the typeface change.
     */
    public void bindSection(String sectionName) {
        if (sectionName != null) {
            appCompatTextViewSectionName.setText(sectionName);
            appCompatTextViewSectionName.setTypeface(
                    FontTypeImpl_.getInstance_(itemView.getContext()).getProximaNovaBold());
        }
    }
}
