/*
 * Shows the formations by name in a spinner: setTacticsList swaps the options, and both the closed
 * view and the open dropdown rows go through bindName, with a different framework layout for each.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

/**
 * Spinner of the formations; the closed view and the dropdown rows show each tactic's name.
 */
public class TacticsAdapter extends BaseSpinnerAdapter<TacticVO> {

    public void setTacticsList(List<TacticVO> tacticVOList) {
        // clear and addAll each ask the spinner to redraw, so it sees the empty list and then the
        // new one.
        clear();
        addAll(tacticVOList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindName(int position, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row is reused as is; only a missing one is inflated, unattached, into the
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(get(position).getName());
        return convertView;
    }
}
