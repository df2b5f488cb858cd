/*
 * Implements the sponsors registration view with four LiveData fields that the interface callbacks
 * fill. showError posts a message, and updateRange posts progress and count. showSponsors converts
 * Editorial entries into SponsorViewModel items and posts them as one list. The getters return
 * these same objects: failure is messageLive, loading is countLive, success is itemsLive, and
 * validation is progressLive.
 */
package app.sponsors;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationView;
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel;
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel;

import editorial.Editorial;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SponsorsRegistrationStore implements SponsorsRegistrationView {

    @NotNull
    public final MutableLiveData<Integer> progressLive = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<SponsorViewModel>> itemsLive = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> messageLive = new MutableLiveData<>();

    @Override
    @NotNull
    public final MutableLiveData getFailureState() {
        return messageLive;
    }

    @Override
    @NotNull
    public final MutableLiveData getLoadingState() {
        return countLive;
    }

    @Override
    @NotNull
    public final MutableLiveData getSuccessState() {
        return itemsLive;
    }

    @Override
    @NotNull
    public final MutableLiveData getValidationState() {
        return progressLive;
    }

    @Override
    public final void showError(@NotNull String message) {
        this.messageLive.setValue(message);
    }

    @Override
    public final void showSponsors(@NotNull List sponsors, @NotNull ArrayList leagueIds, boolean participating) {
        Iterable sponsorItems = (Iterable) sponsors;
        // Presizes the list to the input's size when the input is a Collection, and to 10
        // otherwise. The list grows as needed in either case.
        ArrayList<SponsorViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sponsorItems, 10));
        // Each element is cast to Editorial during iteration, so an element of any other type
        // throws ClassCastException.
        for (Editorial sponsor : (Iterable<Editorial>) sponsorItems) {
            int id = sponsor.getId();
            SponsoredLeagueParticipateViewModel participateViewModel;
            // Only prize leagues with a service id that are in the given id list get a participation model
            if (sponsor.getHasPrize() && sponsor.getServiceId() != null && leagueIds.contains(id)) {
                int leagueId = sponsor.getId();
                Integer serviceId = sponsor.getServiceId();
                String rule = sponsor.getRule();
                String leagueName = sponsor.getLeagueName();
                // Both extra string arguments are empty, and every sponsor in this call gets the
                // same participating flag.
                participateViewModel = new SponsoredLeagueParticipateViewModel(rule, participating, serviceId, leagueName, "", "", leagueId);
            } else {
                participateViewModel = null;
            }
            boolean highlight = sponsor.getHighlight();
            boolean optIn = sponsor.getOptIn();
            String sponsorBrandImage = sponsor.getSponsorBrandImage();
            String description = sponsor.getDescription();
            String sponsorName = sponsor.getSponsorName();
            String rule = sponsor.getRule();
            items.add(new SponsorViewModel(id, sponsorBrandImage, description, sponsorName, rule, highlight, optIn, participateViewModel));
        }

        // One setValue per call posts the full converted list, which is empty when sponsors is
        // empty.
        this.itemsLive.setValue(items);
    }

    @Override
    public final void updateRange(int progress, int count) {
        // These are two separate emissions, so a progressLive observer runs before countLive holds
        // the new count.
        this.progressLive.setValue(progress);
        this.countLive.setValue(count);
    }
}
