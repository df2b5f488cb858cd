package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;

import java.util.List;

/**
 * Spinner of the sponsorships a team can wear on its chest (the older team form); the closed view and the
 * dropdown rows show each sponsor's name.
 */
public class ChestSponsorshipAdapter extends BaseSpinnerAdapter<SponsorshipVO> {

    /**
     * Replaces the options with the given sponsorships, in their order.
     */
    public void setOrderRankingLeagueList(List<SponsorshipVO> sponsorshipList) {
        getList().clear();
        addAll(sponsorshipList);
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(get(position).getSponsorName());
        return convertView;
    }
}
