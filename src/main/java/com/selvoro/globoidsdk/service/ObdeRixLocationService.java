/*
 * Offers the sign-in server's postal code, street type and city look-ups as Observables that call
 * FlowAPI only when subscribed and emit its one result. Unlike the static services, it is an
 * instance class, and it holds no state.
 */
package com.selvoro.globoidsdk.service;

import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.model.City;
import com.selvoro.globoidsdk.service.routes.FlowAPI;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The sign-in server's location look-ups as Observables: each runs FlowAPI's request when
 * subscribed and emits one item.
 */
public class ObdeRixLocationService {
    public Observable<Address> getAddressByPostalCode(final String postalCode) {
        // Every subscription repeats the request, because no result is cached.
        return Observable.fromCallable(new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                return FlowAPI.addressByPostalCode(postalCode);
            }
        });
    }

    public Observable<List<String>> getStreetAddressTypes() {
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                return FlowAPI.getStreetAddressTypes();
            }
        });
    }

    public Observable<List<City>> getCities() {
        return Observable.fromCallable(new Callable<List<City>>() {
            @Override
            public List<City> call() throws Exception {
                // Unwraps the list from CityListResponse; a null response would throw inside the
                // callable and reach onError.
                return FlowAPI.citiesList().getCities();
            }
        });
    }
}
