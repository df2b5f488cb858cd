package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ralratro.cartolafc.model.entities.ClubVO;

/**
 * Spinner of the clubs a team can support; the closed view and the dropdown rows show each club's
 * name.
 */
public class ClubsAdapter extends BaseSpinnerAdapter<ClubVO> {

    /**
     * Position of the club with the given id, or 0 (the first club) when the list does not hold it.
     */
    public int getItemPosition(int clubId) {
        for (int i = 0; i < getCount(); i++) {
            if (get(i).getId() == clubId) {
                return i;
            }
        }
        return 0;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(get(position).getName());
        return convertView;
    }
}
