package com.selvoro.globovendassdk.callback;

import com.selvoro.globovendassdk.Receipt;
import com.selvoro.globovendassdk.VendingError;

/**
 * Base transaction callback.
 */
public interface TransactionCallback {

    /**
     * Executed when a transaction is complete successfully.
     *
     * @param receipt transaction receipt
     */
    void transactionPurchased(Receipt receipt);

    /**
     * Executed when a transaction is cancelled.
     */
    void transactionCancelled();

    /**
     * Executed when a transaction fails.
     *
     * @param error vending error
     */
    void transactionFailed(VendingError error);

}
