/*
 * Turns a championship, its config, a sweep detail, the current user and a share list into one
 * header view model, and publishes it through a LiveData field that observers read. All the work
 * happens in the data callback. It derives the title and description, picks which action button to
 * show, formats the creation date and builds the participant label. It then replaces the held
 * value with a single setValue call.
 */
package app.dralelio;

import app.dralelio.model.DralelioConfig;
import app.dralelio.model.DralelioDetail;
import app.dralelio.model.DralelioUser;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller.DralelioDataCallback;
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.ButtonType;
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel;
import com.selvoro.core.DateUtils;

import tornezo.model.Championship;
import user.User;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DralelioHeaderPresenter implements DralelioDataCallback {
    @NotNull
    public final MutableLiveData<DralelioHeaderViewModel> headerState = new MutableLiveData<DralelioHeaderViewModel>();

    @Override
    public void updateData(@NotNull Championship championship, @NotNull DralelioConfig config, @NotNull DralelioDetail dralelio, @NotNull User user, @NotNull List shares) {
        int sweepId = dralelio.getId();
        Locale locale = Locale.ROOT;
        String title = dralelio.getName().toUpperCase(locale);
        // An empty description becomes null rather than an empty string, so the view model holds
        // null when there is no text.
        String description = dralelio.getDescription().length() == 0 ? null : dralelio.getDescription();
        String championshipName = championship.getName();
        boolean finished = dralelio.isFinished();
        DralelioUser owner = dralelio.getOwner();
        ButtonType button;
        // Button choice runs in this order: a finished sweep gets none, the owner gets an invite
        // button built from the slug, and everyone else is checked against the participant list.
        if (finished) {
            button = null;
        } else if (user.getId() == owner.getId()) {
            button = new ButtonType.InviteFriends(dralelio.getSlug());
        } else {
            // Users already taking part get no button
            boolean participating = false;
            Iterable<DralelioUser> participantList = (Iterable) dralelio.getParticipants();
            for (DralelioUser participant : participantList) {
                if (participant.getId() == user.getId()) {
                    participating = true;
                    break;
                }
            }
            if (participating) {
                button = null;
            } else {
                // The flag is true only while the share count stays under the plan limit: pro
                // users use proLimit, others freeLimit. For example, with a limit of 3, two shares
                // give true and three give false.
                boolean belowLimit = shares.size() < (user.isPro() ? config.proLimit : config.freeLimit);
                button = new ButtonType.Participate(dralelio.getId(), belowLimit);
            }
        }

        String creatorName = owner.getNickName();
        // The stored yyyy-MM-dd HH:mm:ss text is turned into dd/MM/yyyy, dropping the time of day.
        String instructionAllocateUntil = DateUtils.reformatDate(dralelio.getCreationDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
        int participantCount = dralelio.getNumberOfParticipants();
        // Counts of 0 or 1 take the singular label and higher counts the plural, e.g. 1 gives "1
        // cartoleiro(a)" and 5 gives "5 cartoleiros(as)".
        String participants = participantCount + " " + (participantCount <= 1 ? "cartoleiro(a)" : "cartoleiros(as)");
        // LiveData.setValue must be called on the main thread, and it replaces the previous header
        // state.
        this.headerState.setValue(new DralelioHeaderViewModel(sweepId, title, description, championshipName, creatorName, button, instructionAllocateUntil, dralelio.isFinished(), participants));
    }
}
