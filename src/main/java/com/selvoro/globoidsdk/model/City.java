/*
 * Immutable value for a city, carrying the ids and names of its region and country, each set once
 * in the constructor.
 */
package com.selvoro.globoidsdk.model;

/**
 * A city with its region (state) and country, as the location services answer them.
 */
public class City {
    private final int id;
    private final String name;
    private final int regionId;
    private final String regionName;
    private final String regionAbbr;
    private final int countryId;
    private final String countryName;

    /**
     * The argument order is id and name, then region id, name and abbreviation, then country id
     * and name. Swapping two adjacent String or int parameters would compile without error.
     */
    public City(int id, String name, int regionId, String regionName, String regionAbbr, int countryId, String countryName) {
        this.id = id;
        this.name = name;
        this.regionId = regionId;
        this.regionName = regionName;
        this.regionAbbr = regionAbbr;
        this.countryId = countryId;
        this.countryName = countryName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionAbbr() {
        return regionAbbr;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public String toString() {
        // When a City is shown through toString, for example by an ArrayAdapter, only the city
        // name appears, without its region or country.
        return name;
    }
}
