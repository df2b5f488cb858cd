/*
 * Target that receives the chosen price filter and club filter together with the match list to
 * display.
 */
package com.selvoro.cartolafc.market.filter.priceandclubfilter.controller;

import app.athlete.filter.AthleteFilter;

import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

public interface PriceAndClubFilterView {
    public void showFilteredItems(AthleteFilter.PriceFilter priceFilter, AthleteFilter.ClubFilter clubFilter, List<Match> matches);
}
