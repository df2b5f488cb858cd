/*
 * Wraps two blocking FlowAPI calls in RxJava 1 Observables: one reports which of the requested
 * user data kinds the server lists as missing, the other saves an enhancement payload. Each call
 * runs only when subscribed, on the subscribing thread unless a scheduler is applied. It emits one
 * value and completes, or emits the thrown error, and in both cases unsubscribes the subscriber at
 * the end.
 */
package com.selvoro.globoidsdk.service;

import com.selvoro.globoidsdk.model.FulfilledUserData;
import com.selvoro.globoidsdk.model.UserData;
import com.selvoro.globoidsdk.service.routes.FlowAPI;
import com.selvoro.globoidsdk.service.routes.UserDataEnhancementPayload;

import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;
import rx.Subscriber;

public class UserDataEnhancementService {

    /**
     * The emitted collection keeps the order and duplicates of among: among [CPF, CITY, PHONE]
     * with server-missing [PHONE, CPF] emits [CPF, PHONE].
     */
    public Observable<Collection<UserData>> getMissingUserData(final String glbId, final Collection<UserData> among) {
        return Observable.create(new Observable.OnSubscribe<Collection<UserData>>() {
            @Override
            public void call(Subscriber<? super Collection<UserData>> subscriber) {
                subscriber.onStart();

                try {
                    final FulfilledUserData fulfilledUserData = FlowAPI.getFulfilledUserData(glbId);
                    // Copying among leaves the caller's collection unchanged when retainAll
                    // removes entries.
                    final Collection<UserData> missingUserData = new ArrayList<>(among);
                    missingUserData.retainAll(fulfilledUserData.getMissing());

                    subscriber.onNext(missingUserData);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    // Unsubscribing after the terminal event releases the subscription once the
                    // single emission is done.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.unsubscribe();
                    }
                }
            }
        });
    }

    public Observable<Void> save(final String glbId, final UserDataEnhancementPayload payload) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                subscriber.onStart();
                try {
                    FlowAPI.updateUserData(glbId, payload);

                    // Emits a null Void, so subscribers' onNext still runs once on success.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.unsubscribe();
                    }
                }
            }
        });
    }

    public interface RequestCallback {
        void onFailure(Exception serviceException);

        void onSuccess();

        void onCancel();
    }

    public interface CheckCallback {
        void onFailure(Exception serviceException);

        void onSuccess(boolean itNeedsUserDataEnhancement);
    }

}
