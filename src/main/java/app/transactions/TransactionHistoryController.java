/*
 * A singleton that, whenever a round is selected, publishes every round up to and including that
 * one to a shared static LiveData.
 */
package app.transactions;

import androidx.lifecycle.MutableLiveData;

import app.round2.RoundViewModel;

import com.selvoro.cartolafc.extensions.NumberFormatKt2;
import com.selvoro.cartolafc.transactionhistory.controller.TransactionHistoryRoundListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryController implements TransactionHistoryRoundListener {
    @NotNull
    public static final TransactionHistoryController INSTANCE = new TransactionHistoryController();

    @NotNull
    public static final MutableLiveData<List<RoundViewModel>> transactions = new MutableLiveData<>();

    /**
     * Builds entries from 1 through roundNumber, each with a formatted label. For example, 3
     * yields rounds 1, 2 and 3, while 0 or a negative number publishes an empty list; setValue
     * requires the main thread.
     */
    @Override
    public void onRoundSelected(int roundNumber) {
        List<RoundViewModel> roundViewModels = new ArrayList<>();
        int currentRound = 1;
        if (1 <= roundNumber) {
            while (true) {
                roundViewModels.add(new RoundViewModel(NumberFormatKt2.formatRound(currentRound), currentRound));
                if (currentRound == roundNumber) {
                    break;
                }
                currentRound++;
            }
        }
        transactions.setValue(roundViewModels);
    }
}
