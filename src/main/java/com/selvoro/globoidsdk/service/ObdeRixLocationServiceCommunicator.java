package com.selvoro.globoidsdk.service;

import com.selvoro.globoidsdk.model.Address;

import java.util.List;

/**
 * The address form's look-ups: the address of a postal code and the street address types.
 */
public interface ObdeRixLocationServiceCommunicator {
    interface Callback<T> {
        void onComplete(T result);

        void onError(Throwable error);
    }

    void addressByPostalCode(String postalCode, Callback<Address> callback);

    void streetAddressTypes(Callback<List<String>> callback);
}
