/*
 * Two kinds of transaction, carried in each Transaction's type field.
 */
package com.selvoro.cartolafc.transactionhistory

enum class TransactionType { UPDATE, USER }
