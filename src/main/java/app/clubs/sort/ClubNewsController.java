/*
 * Turns a favorite club id and a list of clubs into the rows of a club news list and publishes
 * them through clubNews. onIntegerList sorts the clubs with ThenByFantasyName wrapped around
 * FavoriteClubFirst, so the favorite club comes first and the rest follow by fantasy name. It then
 * maps each club to an ItemClubNewsViewModel. A null or empty list publishes null rather than an
 * empty list, so observers must handle null.
 */
package app.clubs.sort;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel;
import com.selvoro.cartolafc.dashboard.controller.IntegerListListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClubNewsController implements IntegerListListener {
    @NotNull
    public final MutableLiveData<List<ItemClubNewsViewModel>> clubNews = new MutableLiveData<>();

    /**
     * The raw list is read as clubs: an element that is not a Club fails with ClassCastException,
     * either in the comparators during sorting or in the mapping loop.
     */
    @Override
    public final void onIntegerList(Integer favoriteClubId, List list) {

        MutableLiveData liveData = this.clubNews;
        ArrayList<ItemClubNewsViewModel> viewModels = null;
        List<Club> clubs = list;

        if (clubs != null) {
            List<Club> nonEmptyClubs;
            // An empty list is treated like null, so viewModels stays null and null is published.
            if (clubs.isEmpty() ^ true) {
                nonEmptyClubs = clubs;
            } else {
                nonEmptyClubs = null;
            }

            if (nonEmptyClubs != null) {
                nonEmptyClubs = (List<Club>)CollectionsKt.sortedWith(
                        (Iterable)nonEmptyClubs, new ThenByFantasyName(new FavoriteClubFirst(favoriteClubId)));
                if (nonEmptyClubs != null) {
                    Iterable sortedClubs = (Iterable) nonEmptyClubs;
                    // The capacity is the list's exact size, because collectionSizeOrDefault falls
                    // back to 10 only for iterables that are not collections.
                    Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedClubs, 10)));
                    ArrayList viewModels1 = null;
                    Iterator itr = sortedClubs.iterator();

                    while(itr.hasNext()) {
                        Object element = itr.next();
                        Club it = (Club) element;
                        String url60x60 = it.getCrests().getUrl60x60();
                        String imageTrailerUrl = it.getUrl();

                        // A null crest URL becomes an empty string. When favoriteClubId is null,
                        // the favorite flag is false for every row. The link is the club URL with
                        // a fixed query string appended.
                        ItemClubNewsViewModel viewModel = new ItemClubNewsViewModel(it.getId(),
                                url60x60 != null ? url60x60 : "" ,
                                it.getFantasyName(),
                                it.getAbbreviation(),
                                (favoriteClubId != null && it.getId() == favoriteClubId.intValue()),
                                     imageTrailerUrl + "?utm_source=elravex&utm_medium=widget_times&utm_campaign=home");
                        destination.add(viewModel);
                    }
                    viewModels1 = (ArrayList) destination;

                    viewModels = viewModels1;
                }
            }
        }

        // LiveData.setValue must be called on the main thread, so this callback must run there
        // too.
        liveData.setValue(viewModels);
    }
}
