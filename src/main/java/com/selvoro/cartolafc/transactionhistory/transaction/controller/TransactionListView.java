/*
 * Receives transactions, an int and substitutions to display; each implementer decides how they
 * are shown.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.controller;

import com.selvoro.cartolafc.transactionhistory.Transaction;
import substitution.Substitution;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TransactionListView {
    void showTransactions(@NotNull List<Transaction> transactions, int i, List<Substitution> substitutions);
}
