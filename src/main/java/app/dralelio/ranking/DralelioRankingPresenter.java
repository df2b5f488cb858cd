/*
 * Turns a dralelio update into two LiveData values: a highlight card for the current user and a
 * row list for every participant. The user is matched by id against the participant list. Trophy
 * drawables follow one rule in both places: only positions 1 to 3 of a finished dralelio get one.
 * Both outputs come from the same updateDralelio call, so observers get them together.
 */
package app.dralelio.ranking;

import app.dralelio.model.DralelioDetail;
import app.dralelio.model.DralelioUser;

import classification.ClassificationItemViewModel;
import classification.MyClassificationViewModel;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller.DralelioUpdateCallback;

import user.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DralelioRankingPresenter implements DralelioUpdateCallback {

    @NotNull
    public final MutableLiveData<MyClassificationViewModel> highlightLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<ClassificationItemViewModel>> rankingItemsLiveData = new MutableLiveData<>();

    /**
     * Finds the user's own entry first, because the highlight depends on it. The row list is then
     * rebuilt from all participants, whether or not that entry was found.
     */
    @Override
    public final void updateDralelio(@NotNull User user, @NotNull DralelioDetail dralelio) {
        // The current user's entry among the participants, if any
        DralelioUser participant = null;
        for (DralelioUser candidate : dralelio.getParticipants()) {
            // The first participant with a matching id wins, and the loop stops there.
            if (candidate.getId() == user.getId()) {
                participant = candidate;
                break;
            }
        }

        boolean finished = dralelio.isFinished();
        // If the user is not among the participants, highlightLiveData is not touched, so it keeps
        // the value from an earlier update.
        if (participant != null) {
            MutableLiveData<MyClassificationViewModel> result = this.highlightLiveData;
            Integer classification = participant.getClassification();
            MyClassificationViewModel highlight;
            if (classification != null) {
                int position = classification.intValue();
                Integer trophy;
                // Only positions 1 to 3 of a finished dralelio get a trophy drawable.
                if (finished) {
                    if (position == 1) {
                        trophy = R.drawable.ic_trofeu_primeiro;
                    } else if (position == 2) {
                        trophy = R.drawable.ic_trofeu_segundo;
                    } else if (position == 3) {
                        trophy = R.drawable.ic_trofeu_terceiro;
                    } else {
                        trophy = null;
                    }
                } else {
                    trophy = null;
                }
                // For example, position 2 gives "2º lugar".
                String place = position + "º lugar";
                Integer championshipScore = participant.getChampionshipScore();
                // A score of 45 gives "45 pts". A null score gives an empty string instead of a
                // label.
                String points = championshipScore != null ? new StringBuilder().append(championshipScore).append(" pts").toString() : "";
                String nickName = participant.getNickName();
                highlight = new MyClassificationViewModel(trophy, nickName, place, points);
            } else {
                // A participant with no classification yet clears the card by publishing null.
                highlight = null;
            }
            result.setValue(highlight);
        }

        MutableLiveData<List<ClassificationItemViewModel>> rankingItems = this.rankingItemsLiveData;
        // Presized to the participant count. collectionSizeOrDefault falls back to 10 only when
        // the value is not a Collection.
        ArrayList<ClassificationItemViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dralelio.getParticipants(), 10));
        for (DralelioUser element : dralelio.getParticipants()) {
            Integer classification = element.getClassification();
            // A classification of 7 gives "7º", and null stays null. Unlike the highlight, the
            // score label is the bare number, without " pts".
            String positionLabel = classification != null ? classification.toString().concat("º") : null;
            Integer score = element.getChampionshipScore();
            String scoreLabel = score != null ? score.toString() : null;
            // Flags the row that belongs to the current user, using the same id test as the search
            // above.
            boolean isCurrentUser = element.getId() == user.getId();
            Integer trophy;
            if (!finished) {
                trophy = null;
            } else {
                Integer position = element.getClassification();
                // Uses the same mapping as the highlight, written as nested conditionals. Position
                // 1, 2 or 3 maps to first, second or third; position 4 or null gives no trophy.
                trophy = position == null || position.intValue() != 1
                        ? position == null || position.intValue() != 2
                        ? position == null || position.intValue() != 3 ? null : Integer.valueOf(R.drawable.ic_trofeu_terceiro)
                        : Integer.valueOf(R.drawable.ic_trofeu_segundo) : Integer.valueOf(R.drawable.ic_trofeu_primeiro);
            }
            items.add(new ClassificationItemViewModel(positionLabel, element.getNickName(), scoreLabel, isCurrentUser, trophy));
        }
        // Replaces the whole list in one set. Rows keep the order of the participant list.
        rankingItems.setValue(items);
    }
}
