/*
 * Stores a close callback and a message callback, and hands both, with each incoming message, to a
 * static response handler in the billing data source.
 */
package com.selvoro.globovendassdk.data.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import billing.i_2;

public final class InAppMessageHandler {

    public final Function0 onClose;
    public final Function1 onMessage;

    public InAppMessageHandler(Function0 onClose, Function1 onMessage) {
        this.onClose = onClose;
        this.onMessage = onMessage;
    }

    public final void dispatch(i_2 message) {
        GoogleBillingDataSource$showInAppMessages$1.onResponse(onClose, onMessage, message);
    }

}
