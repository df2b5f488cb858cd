package com.selvoro.globoidsdk.service.routes;

import com.selvoro.globoidsdk.model.City;

import java.util.List;

/**
 * The cities list the location service answers with.
 */
public class CityListResponse {
    private final List<City> cities;

    public CityListResponse(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
