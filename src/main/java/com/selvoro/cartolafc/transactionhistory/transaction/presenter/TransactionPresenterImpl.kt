/*
 * Turns a transaction history into the item list posted through LiveData: an index header, then
 * one TransactionViewModel per transaction, or an empty-state item when there is none. Each
 * transaction gets a date title prefixed by its type, a starter line and an optional substitutes
 * line. The visible texts come from the text formatters, and their styling ranges come from the
 * holders those formatters fill while joinToString walks the athletes. A second join with the
 * accessibility formatters builds the content descriptions.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.transactionhistory.Transaction
import com.selvoro.cartolafc.transactionhistory.TransactionType
import com.selvoro.cartolafc.transactionhistory.transaction.controller.TransactionListView
import com.selvoro.core.DateUtils
import kotlin.jvm.internal.Ref
import lineup.viewmodel.EmptyStateViewModel
import lineup.viewmodel.IndexViewModel
import lineup.viewmodel.StarterViewModel
import lineup.viewmodel.SubstitutesViewModel
import lineup.viewmodel.TransactionViewModel
import substitution.Substitution

class TransactionPresenterImpl : TransactionListView {

    val transactionItems = MutableLiveData<List<Any>>()

    override fun showTransactions(
        transactionHistory: List<Transaction>,
        round: Int,
        substitution: List<Substitution>?
    ) {
        // Index 0 always comes first, so the list is never empty even when there are no
        // transactions.
        // The controller calls this from its IO coroutine, so the list is posted to the main thread.
        transactionItems.postValue(mutableListOf<Any>().apply {
            add(IndexViewModel(0))
            // A null result means the history was empty, so the round's empty-state item takes its
            // place.
            addAll(transactionHistory.transactionsToViewModels(substitution) ?: listOf(EmptyStateViewModel(round)))
        })
    }
}

/**
 * Returns null for a null or empty receiver, and otherwise returns one view model per transaction
 * in the same order. The title is left empty when the reformatted date comes back empty.
 */
private fun List<Transaction>?.transactionsToViewModels(
    substitution: List<Substitution>?
) = this?.takeUnless(List<Transaction>::isEmpty)?.map {

    TransactionViewModel(
        title = DateUtils.reformatDate(it.transactionDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy - HH:mm").takeIf(String::isNotEmpty)?.let { date ->
            with(it) {
                val description = when (type) {
                    TransactionType.USER -> "Time escalado:"
                    TransactionType.UPDATE -> "Pós-rodada:"
                }
                "$description ${date}h"
            }
        }.orEmpty(),
        starter = with(it) {
            // "Time titular:" plus the joined prefix " "
            val enhancedIndex = Ref.IntRef().apply { element = 14 }
            val arrowUpImagesIndexes: MutableList<Pair<Int, Int>> = mutableListOf()
            val greenList: MutableList<Pair<Int, Int>> = mutableListOf()
            // Stays (0,0) if no starter's id matches the captain's.
            val captainDiamondImageIndexes = Ref.ObjectRef<Pair<Int, Int>>().apply { element = Pair(0, 0) }
            // Stays null when the captain was switched in or is not among the starters.
            val orangeIndexes = Ref.ObjectRef<Pair<Int, Int>?>()

            // The formatter fills the four holders during this join, so they are read only after
            // it finishes, when the StarterViewModel is built below.
            val startersTextViewModel = lineUp.joinToString(
                separator = ", ",
                prefix = " ",
                transform = StarterTextFormatter(
                    substitution,
                    this,
                    enhancedIndex,
                    arrowUpImagesIndexes,
                    greenList,
                    captainDiamondImageIndexes,
                    orangeIndexes
                )
            )

            // Covers the 13 characters of "Time titular:".
            val boldList = Pair(0, 13)

            // Every range refers to lineupText, which starts with "Time titular:", and that
            // matches the cursor seed of 14.
            return@with StarterViewModel(
                lineupText = "Time titular:" + startersTextViewModel,
                boldIndexes = boldList,
                captainImageIndex = captainDiamondImageIndexes.element,
                orangeTextColorIndexes = orangeIndexes.element,
                contentDescription = "Time titular:" + lineUp.joinToString(
                    separator = ", ",
                    prefix = " ",
                    transform = StarterAccessibilityFormatter(substitution, captain)
                ),
                arrowsUpIndexes = arrowUpImagesIndexes,
                greenTextColorIndexes = greenList
            )
        },
        substitutes = with(it) {
            // A null substitutes list gives a null SubstitutesViewModel. An empty list still
            // yields "Reservas: " but a null content description.
            val substitutes = substitutes?.let { substitutes ->
                val arrowDownImagesIndexes: MutableList<Pair<Int, Int>> = mutableListOf()
                val redList: MutableList<Pair<Int, Int>> = mutableListOf()
                // "Reservas:" plus the joined prefix " "
                val enhancedIndex = Ref.IntRef().apply { element = 10 }

                // The bold range (0,9) spans "Reservas:", and the cursor seed of 10 adds the
                // joined prefix space.
                SubstitutesViewModel(
                    lineupText = "Reservas:" + substitutes.joinToString(
                        separator = ", ",
                        prefix = " ",
                        transform = SubstitutesTextFormatter(substitution, enhancedIndex, arrowDownImagesIndexes, redList)
                    ),
                    boldIndexes = Pair(0, 9),
                    contentDescription =
                    substitutes.takeIf { it.isNotEmpty() }?.let {
                        "Reservas:" + it.joinToString(
                            separator = ", ",
                            prefix = " ",
                            transform = SubstitutesAccessibilityFormatter(substitution)
                        )
                    },
                    arrowsDownIndexes = arrowDownImagesIndexes,
                    redTextColorIndexes = redList
                )
            }
            substitutes
        }
    )
}
