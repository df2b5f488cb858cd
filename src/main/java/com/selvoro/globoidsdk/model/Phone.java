package com.selvoro.globoidsdk.model;

/**
 * A user's phone: area code (DDD), number and whether it was confirmed.
 */
public class Phone {
    private final String ddd;
    private final String number;
    private final boolean confirmed;

    public Phone(String ddd, String number, boolean confirmed) {
        this.ddd = ddd;
        this.number = number;
        this.confirmed = confirmed;
    }

    public String getDDD() {
        return ddd;
    }

    public String getNumber() {
        return number;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
