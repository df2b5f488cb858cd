/*
 * Reports whether saving a published event succeeded or failed.
 */
package com.selvoro.horizonclient.bus;

public interface PublishCallback {

    void onSuccess();

    void onError();
}
