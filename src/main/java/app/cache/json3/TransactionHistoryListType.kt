/*
 * Captures the full generic type List<Transaction> so Gson can deserialize transaction lists.
 */
package app.cache.json3

import com.selvoro.cartolafc.transactionhistory.Transaction
import com.google.gson.reflect.TypeToken

class TransactionHistoryListType : TypeToken<List<Transaction>>()
