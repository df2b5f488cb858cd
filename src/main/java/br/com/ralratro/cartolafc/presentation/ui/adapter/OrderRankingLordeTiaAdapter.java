/*
 * Spinner adapter that lists RankingLeagueVO entries by title. getView and getDropDownView each
 * reuse a view when one is handed back and otherwise inflate their own layout and keep its text
 * view in a ViewHolder tag. The closed view and the dropdown use separate layouts, and each fills
 * a different field of the shared ViewHolder.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO;

public class OrderRankingLordeTiaAdapter extends BaseSpinnerAdapter<RankingLeagueVO> {

    /**
     * Reports that item ids may change with the data, so they cannot be used to match items across
     * updates.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_spinner_classic_league_dropdown, parent, false);
            viewHolder = new ViewHolder();
            // Dropdown views fill only appCompatTextViewName; appCompatTextViewType stays null in
            // their holder.
            viewHolder.appCompatTextViewName = (AppCompatTextView) convertView.findViewById(R.id.view_spinner_classic_league_dropdown_text_view_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The title is set as plain text, with no HTML handling.
        viewHolder.appCompatTextViewName.setText(get(position).getTitle());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_spinner_classic_league, parent, false);
            viewHolder = new ViewHolder();
            // Closed views fill only appCompatTextViewType, so a view made by getDropDownView and
            // passed back here would have a null field.
            viewHolder.appCompatTextViewType = (AppCompatTextView) convertView.findViewById(R.id.view_spinner_classic_league_text_view_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.appCompatTextViewType.setText(get(position).getTitle());

        return convertView;
    }


    /**
     * Holds both text view fields; each view fills exactly one, depending on which method inflated
     * it.
     */
    static class ViewHolder {
        AppCompatTextView appCompatTextViewType;
        AppCompatTextView appCompatTextViewName;
    }

}
