package com.selvoro.globoidsdk.service;

import android.app.Activity;
import android.content.Context;

import com.selvoro.globoidsdk.model.GloboUser;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The signed-in user's account on this device, kept by SharedPreferencesRepository. Each call
 * is an Observable that does its work when subscribed; the Void ones emit one null item when
 * done.
 */
public final class AccountService {
    private static final AccountRepository repository = new SharedPreferencesRepository();

    private AccountService() {
    }

    /**
     * Emits the stored user, or null when none is stored.
     */
    public static Observable<GloboUser> getGloboUserFromAccount(final Context context) {
        return Observable.fromCallable(new Callable<GloboUser>() {
            @Override
            public GloboUser call() throws Exception {
                return repository.getGloboUser(context);
            }
        });
    }

    public static Observable<Void> addAccountFromGloboUser(final Activity context, final GloboUser globoUser) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                repository.addGloboUser(context, globoUser);
                return null;
            }
        });
    }

    public static Observable<Void> removeGloboAccounts(final Activity context) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                repository.removeGloboUser(context);
                return null;
            }
        });
    }
}
