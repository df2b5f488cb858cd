/*
 * List adapter for city suggestions that shows only the cities passed by the most recent filter
 * run. Its CityNameFilter reads the full list through the callback. On publishing, the filter
 * replaces filteredCities and notifies observers, so the adapter is empty until a filter has run.
 * Each row shows a city's name and its region abbreviation.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.City;

import java.util.ArrayList;
import java.util.List;

class CitiesAdapter extends BaseAdapter implements Filterable {

    /**
     * The full list is held by reference and read each time filtering runs.
     */
    private final List<City> cities;
    /**
     * Starts empty, so getCount is 0 until the first filter result arrives.
     */
    private final List<City> filteredCities = new ArrayList<>();
    private final Filter filter = new CityNameFilter(new CityNameFilter.Callback() {

        @Override
        public List<City> getCities() {
            return cities;
        }

        @Override
        public void onResult(List<City> results) {
            filteredCities.clear();
            filteredCities.addAll(results);
            // Observers are notified so the attached list redraws with the new matches.
            notifyDataSetChanged();
        }
    });

    CitiesAdapter(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return filteredCities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    private City getCity(int position) {
        // A position past the end yields null instead of throwing.
        if (position >= filteredCities.size()) return null;
        return filteredCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        City city = getCity(position);
        // -1 is returned as the id when there is no city at that position.
        if (city == null) return -1;
        return city.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and a row is inflated only when none is supplied.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.view_user_data_enhancement_city_item, parent, false);
        }
        City city = getCity(position);
        // With no city at that position, the row keeps whatever text it already had.
        if (city != null) {
            TextView labelView = (TextView) convertView.findViewById(R.id.view_user_data_enhancement_city_item_label);
            labelView.setText(city.getName());
            TextView regionView = (TextView) convertView.findViewById(R.id.view_user_data_enhancement_city_item_region);
            regionView.setText(city.getRegionAbbr());
        }
        return convertView;
    }



    @Override
    public Filter getFilter() {
        return filter;
    }

}
