/*
 * Feeds transactions to TransactionPresenterImpl through the show helper and checks the view
 * models it publishes in transactionItems. One test passes a captain, a starter, a substitute and
 * a Substitution, then checks the character ranges that the starter and substitute texts mark for
 * the captain icon, the colors and the arrows. The other test passes no transactions and checks
 * the empty state.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import android.os.Looper
import com.selvoro.cartolafc.transactionhistory.Athlete2
import com.selvoro.cartolafc.transactionhistory.Transaction
import com.selvoro.cartolafc.transactionhistory.TransactionType
import lineup.viewmodel.EmptyStateViewModel
import lineup.viewmodel.IndexViewModel
import lineup.viewmodel.TransactionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import substitution.Substitution
import substitution.SwitchedAthlete

@RunWith(RobolectricTestRunner::class)
class TransactionPresenterImplTest {

    /**
     * Only the id and the name vary; every other SwitchedAthlete argument is the same for each
     * athlete built here.
     */
    private fun switched(id: Int, name: String) = SwitchedAthlete(id, name, null, 1, 1, 1, null, null)

    private fun show(presenter: TransactionPresenterImpl, transactions: List<Transaction>, substitutions: List<Substitution>?): List<Any> {
        // Round 5 goes into every call, and the empty state reports that round back.
        presenter.showTransactions(transactions, 5, substitutions)
        // Runs what the presenter queued on the main looper so that transactionItems holds its
        // value before it is read. The !! fails the test if the value was never set.
        shadowOf(Looper.getMainLooper()).idle()
        return presenter.transactionItems.value!!
    }

    @Test
    fun marksTheCaptainAndTheSwitchedAthletesAtTheirOffsets() {
        val ana = Athlete2(1, "Ana", "ata")
        val bia = Athlete2(2, "Bia", "mei")
        val caio = Athlete2(3, "Caio", "zag")
        val transaction = Transaction(7, "2026-12-16 10:30:00", TransactionType.USER, listOf(ana, bia), ana, listOf(caio))
        val substitution = Substitution(1, switched(2, "Bia"), switched(3, "Caio"))

        val items = show(TransactionPresenterImpl(), listOf(transaction), listOf(substitution))

        assertEquals(IndexViewModel(0), items[0])
        val viewModel = items[1] as TransactionViewModel
        assertEquals("Time escalado: 16/12/2026 - 10:30h", viewModel.title)
        with(viewModel.starter) {
            // Ranges are [start, end) offsets into lineupText. In "Time titular: c Ana, Bia ↑" the
            // captain mark c sits at 14, Ana takes 16 to 18, giving (16, 19), Bia gives (21, 24)
            // and the arrow gives (25, 26).
            assertEquals("Time titular: c Ana, Bia ↑", lineupText)
            assertEquals(Pair(14, 15), captainImageIndex)
            assertEquals(Pair(16, 19), orangeTextColorIndexes)
            assertEquals(listOf(Pair(25, 26)), arrowsUpIndexes)
            assertEquals(listOf(Pair(21, 24)), greenTextColorIndexes)
        }
        with(viewModel.substitutes!!) {
            // In "Reservas: Caio ↓", Caio takes 10 to 13, giving the red range (10, 14), and the
            // down arrow sits at 15.
            assertEquals("Reservas: Caio ↓", lineupText)
            assertEquals(listOf(Pair(15, 16)), arrowsDownIndexes)
            assertEquals(listOf(Pair(10, 14)), redTextColorIndexes)
        }
    }

    @Test
    fun anEmptyHistoryShowsTheRoundsEmptyState() {
        val items = show(TransactionPresenterImpl(), emptyList(), null)

        // The list keeps two items even with no transactions, and the second one is the empty
        // state.
        assertEquals(2, items.size)
        assertEquals(5, (items[1] as EmptyStateViewModel).round)
    }
}
