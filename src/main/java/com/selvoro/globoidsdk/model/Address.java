package com.selvoro.globoidsdk.model;

/**
 * A postal address. The postal code is the id the zip-code lookup answers with.
 */
public class Address {
    private String postalCode;
    private String addressType;
    private String streetAddress;
    private String neighborhood;
    private City city;
    private String addressNumber;
    private String complements;

    public Address(String postalCode, String addressType, String streetAddress, String neighborhood, City city) {
        this.postalCode = postalCode;
        this.addressType = addressType;
        this.streetAddress = streetAddress;
        this.neighborhood = neighborhood;
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public City getCity() {
        return city;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }
}
