/*
 * Filter that picks up to a limit of cities, ten by default, whose names contain the typed text.
 * Both sides are compared after accents are stripped and letters lowercased. As with any Android
 * Filter, performFiltering runs on a worker thread over the callback's list, and publishResults
 * runs on the UI thread. publishResults hands the callback the matches, or an empty list.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.widget.Filter;

import com.selvoro.globoidsdk.model.City;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

class CityNameFilter extends Filter {

    private final Callback callback;
    private final int limit;

    CityNameFilter(Callback callback) {
        this(callback, 10);
    }

    CityNameFilter(Callback callback, int limit) {
        this.callback = callback;
        this.limit = limit;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves values null, which publishResults turns into an empty list.
        if (constraint == null) {
            return results;
        }
        ArrayList<City> filteredCities = filterCities(constraint);
        results.count = filteredCities.size();
        results.values = filteredCities;
        return results;
    }

    ArrayList<City> filterCities(CharSequence constraint) {
        ArrayList<City> filteredCities = new ArrayList<>();
        // The search stops after limit matches in list order; cities with a null name are skipped.
        for (City city : callback.getCities()) {
            if (filteredCities.size() >= limit) break;
            if (city.getName() != null && normalize(city.getName()).contains(normalize(constraint))) {
                filteredCities.add(city);
            }
        }
        return filteredCities;
    }

    // Strips accents by keeping the base character of each NFKD decomposition, then lowercases
    private String normalize(CharSequence constraint) {
        // Builds one output char per input char, e.g. "São" gives "sao"; a character that
        // decomposes into several chars keeps only the first.
        int length = constraint.length();
        char[] transformed = new char[length];
        for (int i = 0; i < length; i++) {
            transformed[i] = Normalizer.normalize(String.valueOf(constraint.charAt(i)), Normalizer.Form.NFKD).charAt(0);
        }
        return String.valueOf(transformed).toLowerCase();
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Null values, from a null constraint, become an empty list, so onResult never receives
        // null.
        List resultList = results.values == null ? new ArrayList<>() : (List) results.values;
        callback.onResult(resultList);
    }

    /**
     * getCities is called from the filtering thread and onResult from the UI thread.
     */
    interface Callback {
        List<City> getCities();

        void onResult(List<City> result);
    }

}
