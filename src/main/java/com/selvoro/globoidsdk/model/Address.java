/*
 * Holds a postal address as it is filled in. The postal code and city are fixed at construction,
 * while the street, type, neighborhood, number and complement can be set afterwards. The house
 * number is a primitive int, and setAddressNumber maps null to the -1 marker.
 */
package com.selvoro.globoidsdk.model;

/**
 * A postal address. The postal code is the id the zip-code lookup answers with.
 */
public class Address {
    /**
     * postalCode and city have no setters, so changing either one needs a new Address.
     */
    private String postalCode;
    private String addressType;
    private String streetAddress;
    private String neighborhood;
    private City city;
    /** -1 until a number is typed (AddressView's check). */
    private int addressNumber = -1;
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

    public int getAddressNumber() {
        return addressNumber;
    }

    /** The number field's value, null when it holds no number. */
    public void setAddressNumber(Integer addressNumber) {
        // For example, setAddressNumber(null) stores -1 and getAddressNumber then returns -1,
        // while setAddressNumber(0) stores 0, which counts as a typed number.
        this.addressNumber = addressNumber == null ? -1 : addressNumber;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }
}
