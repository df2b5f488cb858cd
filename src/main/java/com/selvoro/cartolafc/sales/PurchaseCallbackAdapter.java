/*
 * Adapts the vending SDK's PurchaseTransactionCallback to two lambdas: a purchase runs onSuccess,
 * while a failure or missing authentication runs onError with a message. Either lambda may be
 * null, and that outcome is then dropped without notice.
 */
package com.selvoro.cartolafc.sales;

import com.selvoro.globovendassdk.VendingError;
import com.selvoro.globovendassdk.domain.callback.PurchaseTransactionCallback;
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser;
import com.selvoro.globovendassdk.domain.model.Receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PurchaseCallbackAdapter implements PurchaseTransactionCallback {
    public final Function0<Unit> onSuccess;
    public final Function1<String, Unit> onError;

    public PurchaseCallbackAdapter(Function0<Unit> onSuccess, Function1<? super String, Unit> onError) {
        this.onSuccess = onSuccess;
        // The cast holds because a function accepting any supertype of String also accepts a
        // String.
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public final void transactionCancelled() {
    }

    @Override
    public final void transactionPurchased(Receipt receipt) {
        Function0<Unit> successCallback = this.onSuccess;
        if (successCallback != null) {
            successCallback.invoke();
        }
    }

    @Override
    public final void transactionFailed(VendingError vendingError) {
        Function1<String, Unit> errorCallback = this.onError;
        if (errorCallback != null) {
            String message;
            // A null error or a null message becomes an empty string, so onError never receives
            // null.
            if (vendingError == null || (message = vendingError.getMessage()) == null) {
                message = "";
            }
            errorCallback.invoke(message);
        }
    }

    @Override
    public final void userNotAuthenticated(@NotNull Function1<? super AuthenticatedUser, Unit> authCallback) {
        // The SDK's auth callback is answered with null first, and then the fixed error message
        // goes to onError.
        authCallback.invoke(null);
        Function1<String, Unit> errorCallback = this.onError;
        if (errorCallback != null) {
            errorCallback.invoke("usu\u00e1rio n\u00e3o autenticado");
        }
    }
}
