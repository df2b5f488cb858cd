package com.selvoro.cartolafc.transactionhistory.controller;

/**
 * Listens for the selected round.
 */
public interface TransactionHistoryRoundListener {

    /**
     * Notifies that the selected round was updated.
     *
     * @param round The updated roundId.
     */
    void onRoundSelected(int round);
}
