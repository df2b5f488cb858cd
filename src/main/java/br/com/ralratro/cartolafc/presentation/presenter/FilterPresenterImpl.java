/*
 * Sits between the filter screen and FilterService. Item updates and clears go through the service
 * and the view is refreshed right away in the same call, while the filter list and the screen's
 * closing arrive later as bus events handled on the main thread. The three update and clear
 * variants differ only in which view refresh they call: plain items, prices or clubs. attachView
 * must come first, since every path writes to the stored view, and register must precede any
 * request whose answer comes as an event.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.domain.FilterService;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.event.ClearedFiltersEvent;
import br.com.ralratro.cartolafc.model.event.FilterListEvent;
import br.com.ralratro.cartolafc.model.event.FinishEmptyFilterEvent;
import br.com.ralratro.cartolafc.model.event.FinishFilterEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.FilterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterPresenterImpl extends BasePresenterImpl implements FilterPresenter {


    /**
     * Package-visible so a subclass can assign it; null on an instance nobody wired.
     */
    FilterService filterService;
    private FilterView filterView;

    @Override
    public void attachView(FilterView filterView) {
        this.filterView = filterView;
        this.filterView.setupTitleHeader();
        this.filterView.showButtonClose();
        this.filterView.setStatusBarColor(R.color.orange_01_100);
        this.filterView.startAnimation();
        this.filterView.setViewFooterMarket();
        // Tracks the filter screen with a fixed route each time a view is attached.
        tracking.sendScreen("#!/escalacao-e-mercado/filtros");
    }

    @Override
    public void register() {
        // Only the presenter is registered here, not the filter service, unlike
        // EndGamePresenterImpl and FriendsPresenterImpl.
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void recoverFilters(ArrayList<FilterVO> filterVOList) {
        filterService.recoverFilters(filterVOList);
    }

    @Override
    public void updateFilterItem(FilterItemVO filterItemVO, int position) {
        // The position lets the view refresh that one row; the price and club variants below pass
        // it to their own refresh methods.
        filterService.updateFilterItem(filterItemVO);
        this.filterView.updateFilterItems(position);
    }

    @Override
    public void updateFilterItemPrice(FilterItemVO filterItemVO, int position) {
        filterService.updateFilterItem(filterItemVO);
        this.filterView.updateFilterItemPrices(position);

    }

    @Override
    public void updateFilterItemClubs(FilterItemVO filterItemVO, int position) {
        filterService.updateFilterItem(filterItemVO);
        this.filterView.updateFilterItemClubs(position);
    }

    @Override
    public void clearFilterItems(FilterVO filterVO, FilterItemVO filterItemVO) {
        // Clearing passes no position, so the view refreshes all plain items; the club and price
        // variants call the same service method.
        filterService.clearFilterItems(filterVO, filterItemVO);
        this.filterView.updateFilterItems();
    }

    @Override
    public void clearFilterClubsItems(FilterVO filterVO, FilterItemVO filterItemVO) {
        filterService.clearFilterItems(filterVO, filterItemVO);
        this.filterView.updateFilterItemClubs();
    }

    @Override
    public void clearFilterPriceItems(FilterVO filterVO, FilterItemVO filterItemVO) {
        filterService.clearFilterItems(filterVO, filterItemVO);
        this.filterView.updateFilterItemPrices();
    }

    @Override
    public void clearFilters(List<FilterVO> filterVOList) {
        filterService.clearFilters(filterVOList);
    }

    @Override
    public void selectFilter(FilterVO filterVO) {
        filterService.selectFilter(filterVO);
    }

    @Override
    public void sendScreenCompareTeams(String screen) {
        tracking.sendScreen(screen);

    }

    @Override
    public void finishFilterActivityAccordingIsSelected(List<FilterVO> filterVOList) {
        filterService.finishFilterActivityAccordingIsSelected(filterVOList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearedFiltersEvent(ClearedFiltersEvent event) {
        // The adapter is rebuilt from the cleared list, and the screen then closes through the
        // empty-filter path.
        filterView.buildFilterListAdapter(event.getFilterList());
        this.filterView.finishEmptyFilterActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFilterListEvent(FilterListEvent event) {
        this.filterView.hideProgress();
        // buildFilterListAdapter returns the adapter that showAllItems displays, and the list is
        // shown only after the progress is hidden.
        this.filterView.showAllItems(this.filterView.buildFilterListAdapter(event.getFilterVOList()));
        this.filterView.showRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishFilterEvent(FinishFilterEvent event) {
        // Closes the screen without hiding the progress, unlike the empty-filter event below.
        this.filterView.finishFilterActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishEmptyFilterEvent(FinishEmptyFilterEvent event) {
        this.filterView.hideProgress();
        this.filterView.finishEmptyFilterActivity();
    }
}
