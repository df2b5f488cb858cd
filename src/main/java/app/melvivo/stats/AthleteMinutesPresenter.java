/*
 * Builds a MinutesFieldViewModel from two minute counts and publishes it on statsLiveData for
 * observers. update runs each count through formatMinutes, which caps the timer at 90 and splits
 * any excess into a separate extra-time label.
 */
package app.melvivo.stats;

import match.viewmodel.MinutesFieldViewModel;
import match.viewmodel.TimerViewModel;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.melvivo.controller.PlayerRatingController;

import org.jetbrains.annotations.NotNull;

public final class AthleteMinutesPresenter implements PlayerRatingController {
    @NotNull
    public final MutableLiveData<MinutesFieldViewModel> statsLiveData = new MutableLiveData();

    /**
     * Example: 95 gives progress 90 of 90, label "90'" and extra "+5'"; 60 gives progress 60,
     * "60'" and no extra; exactly 90 gives "90'" with no extra because the excess must be above
     * zero; null gives progress 0 and "0'".
     */
    public static TimerViewModel formatMinutes(Integer integer) {
        String string;
        int n;
        String string2 = null;
        Number n2 = integer != null ? Integer.valueOf(n = integer + -90) : null;
        if (n2 == null) {
            n2 = null;
        } else {
            Number n3 = n2;
            n2 = null;
            if (n3.intValue() > 0) {
                n2 = n3;
            }
        }
        // Progress is pinned to 90 whenever a positive excess survived above, otherwise it is the
        // raw count, or 0 for null.
        int n4 = n2 != null ? 90 : (integer != null ? integer.intValue() : 0);
        if (integer != null) {
            n = 90;
            string = ((Number)integer).intValue() > n ? "90'" : integer.toString() + '\'';
        } else {
            n = 90;
            string = "0'";
        }
        if (integer != null) {
            // Repeats the over-90 test, so string2 stays null unless the count is strictly above
            // 90.
            n2 = Integer.valueOf(integer - n) > 0 ? n2 : null;
            if (n2 != null) {
                string2 = ("+" + n2.intValue() + "'");
            }
        }
        return new TimerViewModel(n4, 90, string, string2);
    }

    @Override
    public final void update(boolean m, boolean m1, Integer n, Integer n1, int n2) {
        AthleteMinutesPresenter athleteMinutesPresenter = this;
        String string = ("M\u00e9dia em " + n2 + " jogos");
        // Both visibility flags are true only when m and m1 are both false; n2 is the games count
        // shown in the caption.
        boolean bl2 = !m && !m1;
        boolean bl3 = !m && !m1;
        athleteMinutesPresenter.statsLiveData.setValue(new MinutesFieldViewModel(string, bl2, AthleteMinutesPresenter.formatMinutes(n), bl3, AthleteMinutesPresenter.formatMinutes(n1)));
    }
}
