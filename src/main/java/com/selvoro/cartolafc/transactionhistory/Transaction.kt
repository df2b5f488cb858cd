/*
 * Holds one transaction record: its date string, type, lined-up athletes, captain and substitutes,
 * where the substitutes may be null.
 */
package com.selvoro.cartolafc.transactionhistory

data class Transaction(val id: Int,
                       val transactionDate: String,
                       val type: TransactionType,
                       val lineUp: List<Athlete2>,
                       val captain: Athlete2,
                       val substitutes: List<Athlete2>?)
