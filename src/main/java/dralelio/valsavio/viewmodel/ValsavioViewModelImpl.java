/*
 * Turns an open valsavio and the user's saved selections into three LiveData streams a screen can
 * observe: pager pages with option buttons, a status pill per tornezo, and a map from tornezo id
 * to chosen option id. showTornezo rebuilds all three from scratch. onTornezoSaved,
 * onTornezoUpdated, onTornezoDeleted and showError each patch one tornezo: they pass the current
 * pages and a flag to PagerUpdater.update, and they swap that tornezo's pill for a new state.
 * showError also edits the score map. Until showTornezo has run, the pill value is null and the
 * callbacks just republish null, and LiveData requires every setValue here to run on the main
 * thread.
 */
package dralelio.valsavio.viewmodel;

import app.pager.PagerUpdater;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.R;

import com.selvoro.cartolafc.extensions.CalendarExtensions;
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioItemsView;
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemViewModel;
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonViewModel;
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill.TornezoPillState;
import com.selvoro.core.DateUtils;

import tornezo.model.Club;
import tornezo.model.Match;
import tornezo.model.OpenTornezo;
import tornezo.model.OpenValsavio;
import tornezo.model.Option2;
import tornezo.model.SelectedOpenOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds three observable states keyed by tornezo id: pager items, one pill per open tornezo in the
 * same order, and the chosen option per tornezo.
 */
public final class ValsavioViewModelImpl implements ValsavioItemsView {

    /**
     * Pages follow the order in which openValsavio lists its tornezos; showTornezo replaces them
     * whole, and the callbacks replace them with the result of PagerUpdater.update.
     */
    @NotNull
    public final MutableLiveData<List<ValsavioPagerItemViewModel>> pagerItems = new MutableLiveData<>();

    /**
     * After showTornezo, index i holds the pill for the same tornezo as page i; the callbacks
     * replace one entry in place, which keeps that alignment.
     */
    @NotNull
    public final MutableLiveData<List<TornezoPillState>> pills = new MutableLiveData<>();

    /**
     * A tornezo with no selection has no key here.
     */
    @NotNull
    public final MutableLiveData<Map<Integer, Integer>> scores = new MutableLiveData<>();

    @Override
    public final void onTornezoSaved(int tornezoId) {
        // The saved case passes false to PagerUpdater.update, as showError does, while the updated
        // and deleted cases pass true.
        this.pagerItems.setValue(PagerUpdater.update(tornezoId, this.pagerItems.getValue(), false));
        MutableLiveData<List<TornezoPillState>> mutableLiveData = this.pills;
        List<TornezoPillState> list = mutableLiveData.getValue();
        TornezoPillState.LoadingState item = new TornezoPillState.LoadingState(tornezoId);
        if (list != null) {
            // Linear search for the first pill with this id, ending at -1 when none matches; for
            // pills with ids [3, 7] and tornezoId 7 it stops at index 1.
            int indexOf = 0;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    indexOf = -1;
                    break;
                } else if (((TornezoPillState) it.next()).getId() == tornezoId) {
                    break;
                } else {
                    indexOf++;
                }
            }
            if (indexOf >= 0) {
                // The replacement goes into a new mutable copy, so the list observers already
                // received is left unchanged and the published value is a distinct object.
                List<TornezoPillState> mutableList = CollectionsKt.toMutableList(list);
                mutableList.set(indexOf, item);
                list = mutableList;
            }
        }
        // Runs even when the id was not found or no pills exist yet, republishing the same list or
        // null.
        mutableLiveData.setValue(list);
    }

    @Override
    public final void onTornezoUpdated(int tornezoId) {
        // Same search and replace as onTornezoSaved, but the pill becomes an ErrorState.
        this.pagerItems.setValue(PagerUpdater.update(tornezoId, this.pagerItems.getValue(), true));
        MutableLiveData<List<TornezoPillState>> mutableLiveData = this.pills;
        List<TornezoPillState> list = mutableLiveData.getValue();
        TornezoPillState.ErrorState item = new TornezoPillState.ErrorState(tornezoId);
        if (list != null) {
            int indexOf = 0;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    indexOf = -1;
                    break;
                } else if (((TornezoPillState) it.next()).getId() == tornezoId) {
                    break;
                } else {
                    indexOf++;
                }
            }
            if (indexOf >= 0) {
                List<TornezoPillState> mutableList = CollectionsKt.toMutableList(list);
                mutableList.set(indexOf, item);
                list = mutableList;
            }
        }
        mutableLiveData.setValue(list);
    }

    @Override
    public final void onTornezoDeleted(int tornezoId) {
        // Same search and replace, with the pill becoming a DoneState.
        this.pagerItems.setValue(PagerUpdater.update(tornezoId, this.pagerItems.getValue(), true));
        MutableLiveData<List<TornezoPillState>> mutableLiveData = this.pills;
        List<TornezoPillState> list = mutableLiveData.getValue();
        TornezoPillState.DoneState item = new TornezoPillState.DoneState(tornezoId);
        if (list != null) {
            int indexOf = 0;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    indexOf = -1;
                    break;
                } else if (((TornezoPillState) it.next()).getId() == tornezoId) {
                    break;
                } else {
                    indexOf++;
                }
            }
            if (indexOf >= 0) {
                List<TornezoPillState> mutableList = CollectionsKt.toMutableList(list);
                mutableList.set(indexOf, item);
                list = mutableList;
            }
        }
        mutableLiveData.setValue(list);
    }

    @Override
    public final void showTornezo(@NotNull OpenValsavio openValsavio, @NotNull List<SelectedOpenOption> selections) {
        // today is read once so that every tornezo, option and pill is compared against the same
        // instant.
        Calendar today = Calendar.getInstance();
        // The first pass builds one page per tornezo in openValsavio's order.
        Iterable<OpenTornezo> tornezoList = openValsavio.getOpenValsavio();
        // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source
        // is not a Collection.
        ArrayList<ValsavioPagerItemViewModel> pagerItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tornezoList, 10));
        for (OpenTornezo openTornezo : tornezoList) {
            Calendar startCalendar = Calendar.getInstance();
            // The timestamp is scaled by 1000 into Calendar milliseconds, so 90 becomes 90000.
            startCalendar.setTimeInMillis(openTornezo.getMatch().getStartTimestamp() * 1000);
            Match match = openTornezo.getMatch();
            Club houseClub = match.getHouseClub();
            Club guestClub = match.getGuestClub();
            String title = houseClub.getName() + " x " + guestClub.getName();
            String houseCrestUrl = match.getHouseClub().getCrestUrl();
            Iterable<Option2> options = openTornezo.getOptions();
            ArrayList<TornezoOptionButtonViewModel> optionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (Option2 option : options) {
                int id = option.getId();
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String upperCase = option.getLabel().toUpperCase(Locale.ROOT);
                // Options stay selectable until the match starts
                boolean z = !startCalendar.before(today);
                optionList.add(new TornezoOptionButtonViewModel(openTornezo.getId(), id, upperCase, z));
            }
            String roundName = match.getRoundName();
            // A null round name drops the prefix; a name such as R5 yields "R5 • " before the
            // formatted date.
            String roundPrefix = roundName != null ? roundName.concat(" • ") : "";
            // DateUtils rewrites match.getDate() from the yyyy-MM-dd HH:mm:ss pattern into a
            // weekday, day, month and time pattern.
            String subtitle = roundPrefix + DateUtils.reformatDate(match.getDate(), "yyyy-MM-dd HH:mm:ss", "EEE, d 'de' MMMM • HH:mm");
            // Every page gets the same placeholder crest drawable id.
            pagerItemList.add(new ValsavioPagerItemViewModel(houseClub.getId(), guestClub.getId(), openTornezo.getId(), title, houseCrestUrl, guestClub.getCrestUrl(), optionList, R.drawable.ic_crest_square_placeholder, subtitle));
        }
        this.pagerItems.setValue(pagerItemList);

        // The second pass walks the same tornezos in the same order, which keeps pill i aligned
        // with page i.
        Iterable<OpenTornezo> pillTornezoList = openValsavio.getOpenValsavio();
        ArrayList<TornezoPillState> pillList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pillTornezoList, 10));
        for (OpenTornezo openTornezo : pillTornezoList) {
            TornezoPillState pillState;
            Calendar matchDate = Calendar.getInstance();
            matchDate.setTimeInMillis(openTornezo.getMatch().getStartTimestamp() * 1000);
            // A match starting at exactly today's instant is not before it, so it still counts as
            // open; only a strictly earlier start closes the pill.
            boolean started = matchDate.before(today);
            int tornezoId = openTornezo.getId();
            if (!started) {
                SelectedOpenOption selection = null;
                // The first selection with this tornezo id wins.
                for (SelectedOpenOption candidate : selections) {
                    if (candidate.tornezoId == tornezoId) {
                        selection = candidate;
                        break;
                    }
                }
                // Order matters: a saved choice shows as done even on match day. Only unanswered
                // valsavio get a countdown (same day) or a waiting label.
                if (selection != null) {
                    pillState = new TornezoPillState.DoneState(tornezoId);
                } else if (CalendarExtensions.isSameDay(matchDate, today)) {
                    // The countdown gets the match start in milliseconds as its target.
                    pillState = new TornezoPillState.CountdownState(tornezoId, matchDate.getTimeInMillis());
                } else {
                    // Tomorrow is today plus one calendar day in today's time zone; Calendar.add
                    // rolls the month and year, so on a month's last day tomorrow is day 1 of the
                    // next month.
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.setTimeZone(today.getTimeZone());
                    tomorrow.setTimeInMillis(today.getTimeInMillis());
                    tomorrow.add(Calendar.DATE, 1);
                    // Day, month and year are all compared, so the same day number in another
                    // month does not count as tomorrow.
                    if (matchDate.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH) && matchDate.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) && matchDate.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)) {
                        // A next-day match gets a fixed prefix and a format without the weekday;
                        // later matches keep the weekday format used in the page subtitle.
                        pillState = new TornezoPillState.WaitingState(tornezoId, "Amanhã, " + DateUtils.reformatDate(openTornezo.getMatch().getDate(), "yyyy-MM-dd HH:mm:ss", "d 'de' MMMM • HH:mm"));
                    } else {
                        pillState = new TornezoPillState.WaitingState(tornezoId, DateUtils.reformatDate(openTornezo.getMatch().getDate(), "yyyy-MM-dd HH:mm:ss", "EEE, d 'de' MMMM • HH:mm"));
                    }
                }
            } else {
                // A started match closes the pill whatever the user selected.
                pillState = new TornezoPillState.ClosedState(tornezoId);
            }
            pillList.add(pillState);
        }
        this.pills.setValue(pillList);

        // LinkedHashMap keeps selection order; a later selection for the same tornezo overwrites an
        // earlier one.
        Map<Integer, Integer> scoreMap = new LinkedHashMap<>();
        // Scores come from the selections alone, so a selection for a tornezo that is not open
        // still gets a key. The pill only checks whether any selection exists, so first-wins there
        // and last-wins here never disagree.
        for (SelectedOpenOption selectedOpenOption : selections) {
            scoreMap.put(selectedOpenOption.tornezoId, selectedOpenOption.optionId);
        }
        this.scores.setValue(scoreMap);
    }

    /**
     * The score for the tornezo reverts to optionId, or is removed when optionId is null.
     */
    @Override
    public final void showError(int tornezoId, Integer optionId) {
        // Pages are updated with false, as in onTornezoSaved, and the tornezo's pill becomes
        // ClosedState through the same search and replace.
        this.pagerItems.setValue(PagerUpdater.update(tornezoId, this.pagerItems.getValue(), false));
        MutableLiveData<List<TornezoPillState>> mutableLiveData = this.pills;
        List<TornezoPillState> list = mutableLiveData.getValue();
        TornezoPillState.ClosedState item = new TornezoPillState.ClosedState(tornezoId);
        if (list != null) {
            int indexOf = 0;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    indexOf = -1;
                    break;
                } else if (((TornezoPillState) it.next()).getId() == tornezoId) {
                    break;
                } else {
                    indexOf++;
                }
            }
            if (indexOf >= 0) {
                List<TornezoPillState> mutableList = CollectionsKt.toMutableList(list);
                mutableList.set(indexOf, item);
                list = mutableList;
            }
        }
        mutableLiveData.setValue(list);
        MutableLiveData<Map<Integer, Integer>> mutableLiveData2 = this.scores;
        // Scores are edited on a copy: with scores {4: 2}, showError(4, null) publishes {} and
        // showError(4, 9) publishes {4: 9}.
        Map<Integer, Integer> map = mutableLiveData2.getValue();
        if (map != null) {
            map = MapsKt.toMutableMap(map);
            if (map != null) {
                if (optionId == null) {
                    map.remove(tornezoId);
                } else {
                    map.put(tornezoId, optionId);
                }
            } else {
                map = MapsKt.emptyMap();
            }
        } else {
            // If no scores have been published yet, an empty map is published and optionId is not
            // stored.
            map = MapsKt.emptyMap();
        }
        mutableLiveData2.setValue(map);
    }
}
