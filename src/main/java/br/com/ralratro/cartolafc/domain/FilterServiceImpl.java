/*
 * Builds, changes and reports the groups of filter options for status, price band and club.
 * recoverFilters either reuses a list passed in or builds the default three-group list, then posts
 * it on the bus. The select, toggle and clear methods change the selected flags on FilterVO and
 * FilterItemVO objects in place. finishFilterActivityAccordingIsSelected stores the list on the
 * shared elravex object, then posts one of two finish events depending on whether any selected
 * group has a selected item. The club group is built from market data that elravex already holds,
 * so it is empty when none is loaded.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.event.ClearedFiltersEvent;
import br.com.ralratro.cartolafc.model.event.FilterListEvent;
import br.com.ralratro.cartolafc.model.event.FinishEmptyFilterEvent;
import br.com.ralratro.cartolafc.model.event.FinishFilterEvent;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDisk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterServiceImpl implements FilterService {

    /**
     * These fields are package-visible and never set in this class; they must be assigned before
     * any method that posts events or reads market data is called.
     */
    Bus bus;
    Elravex elravex;
    MarketRepositoryDisk marketRepositoryDisk;

    @Override
    public void recoverFilters(ArrayList<FilterVO> filterArray) {
        // A null argument means there is nothing to restore, so a fresh default list is built; a
        // non-null list, even an empty one, is posted unchanged.
        List<FilterVO> filterList = filterArray == null ? createFilterList() : filterArray;
        bus.getService().post(new FilterListEvent(filterList));
    }

    @Override
    public void updateFilterItem(FilterItemVO item) {
        // Flips the flag, so calling this twice leaves the item as it was.
        item.setSelected(!item.isSelected());
    }

    @Override
    public void clearFilterItems(FilterVO filter, FilterItemVO item) {
        // Deselects every other item in the group, leaving the given item and any item with the
        // same id untouched, so their flags stay whatever they were.
        for (FilterItemVO eachItem : filter.getFilterItemVOList()) {
            if (item.getId() != eachItem.getId()) {
                eachItem.setSelected(false);
            }
        }
    }

    @Override
    public void selectFilter(FilterVO filter) {
        filter.setSelected(true);
    }

    @Override
    public void clearFilters(List<FilterVO> filterVOList) {
        for (FilterVO filter : filterVOList) {
            // Only groups marked selected are cleared; items inside an unselected group keep their
            // flags.
            if (filter.isSelected()) {
                filter.setSelected(false);
                for (FilterItemVO item : filter.getFilterItemVOList()) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                    }
                }
            }
        }
        // The event carries the same list instance, posted after all flags have been changed.
        bus.getService().post(new ClearedFiltersEvent(filterVOList));
    }

    @Override
    public void finishFilterActivityAccordingIsSelected(List<FilterVO> filterVOList) {
        boolean isFilterActivity = false;
        // An item counts only when both it and its group are selected; for example, a selected
        // price item inside an unselected price group leaves the flag false. The break leaves only
        // the inner loop, so the outer loop keeps going, but the flag is never reset once true.
        for (int i = 0; i < filterVOList.size(); i++) {
            for (int j = 0; j < filterVOList.get(i).getFilterItemVOList().size(); j++) {
                if (filterVOList.get(i).isSelected()) {
                    if (filterVOList.get(i).getFilterItemVOList().get(j).isSelected()) {
                        isFilterActivity =  true;
                        break;
                    }
                }
            }
        }

        // Stored before either event is posted, so listeners can read the updated list; the raw
        // cast requires the caller to pass an ArrayList, or a ClassCastException is thrown.
        elravex.setFilterList((ArrayList)filterVOList);

        if (isFilterActivity) {
            bus.getService().post(new FinishFilterEvent());
        } else {
            bus.getService().post(new FinishEmptyFilterEvent());
        }
    }

    private List<FilterVO> createFilterList() {
        List<FilterVO> filterVOList = new ArrayList<>();
        // The group's position, 0 to 2, is handed to each builder and becomes the first
        // constructor argument of every item in that group.
        filterVOList.add(createStatusFilterList(0));
        filterVOList.add(createPriceFilterList(1));
        filterVOList.add(createClubsFilterList(2));
        return filterVOList;
    }

    private FilterVO createStatusFilterList(int id) {
        FilterVO filter = new FilterVO(ElravexApplication_.getInstance().getString(R.string.activity_filter_list_status_title));
        filter.setId(45645);
        // Only the status group starts selected, and only its first item is built with an extra
        // true argument.
        filter.setSelected(true);

        List<FilterItemVO> filterItemList = new ArrayList<>();
        filterItemList.add(new FilterItemVO(id, 7, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_status_probable), R.drawable.vector_probable, true));
        filterItemList.add(new FilterItemVO(id, 2, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_status_doubt), R.drawable.vector_doubt));
        filterItemList.add(new FilterItemVO(id, 3, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_status_suspended), R.drawable.vector_expelled));
        filterItemList.add(new FilterItemVO(id, 5, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_status_bruised), R.drawable.vector_injured));

        filter.setFilterItemVOList(filterItemList);
        return filter;
    }

    private FilterVO createPriceFilterList(int id) {
        FilterVO priceResponse = new FilterVO(ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_title));
        priceResponse.setId(48645);

        List<FilterItemVO> aboutPriceList = new ArrayList<>();
        aboutPriceList.add(new FilterItemVO(id, 7748142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_zero_five), 0, 5));
        aboutPriceList.add(new FilterItemVO(id, 775548142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_five_ten), 5, 10));
        aboutPriceList.add(new FilterItemVO(id, 772348142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_ten_fifteen), 10, 15));
        aboutPriceList.add(new FilterItemVO(id, 774328142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_fifteen_twenty), 15, 20));
        aboutPriceList.add(new FilterItemVO(id, 743748142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_twenty_twenty_five), 20, 25));
        // With Integer.MAX_VALUE as its upper bound, the last band has no practical limit above
        // 25.
        aboutPriceList.add(new FilterItemVO(id, 774854142, ElravexApplication_.getInstance().getString(R.string.activity_filter_list_price_twenty_five_more), 25, Integer.MAX_VALUE));

        priceResponse.setFilterItemVOList(aboutPriceList);
        return priceResponse;
    }

    private FilterVO createClubsFilterList(int id) {
        FilterVO clubsResponse = new FilterVO(ElravexApplication_.getInstance().getString(R.string.activity_filter_list_clubs_title));
        clubsResponse.setId(4845645);

        List<FilterItemVO> nameClubList = new ArrayList<>();
        MarketVO marketVO = elravex.getMarketVO();
        // Without loaded market or club data the group is still returned, with an empty item list;
        // each club item is labelled with the club's name and given the shield from getSize60.
        if (marketVO != null && marketVO.getClubsVO() != null) {
            for (ClubVO club : marketVO.getClubsVO().getClubVOList()) {
                nameClubList.add(new FilterItemVO(id, club.getId(), club.getName(), club.getShieldsVO().getSize60()));
            }
        }
        clubsResponse.setFilterItemVOList(sortList(nameClubList));
        return clubsResponse;
    }

    private List<FilterItemVO> sortList(List<FilterItemVO> filterItemList) {
        Collections.sort(filterItemList, new Comparator<FilterItemVO>() {
            @Override
            public int compare(FilterItemVO lhs, FilterItemVO rhs) {
                // Sorts the list in place and returns the same instance; String.compareTo is
                // case-sensitive and compares code units, so a label starting with an accented
                // capital sorts after one starting with Z.
                return lhs.getLabel().compareTo(rhs.getLabel());
            }
        });
        return filterItemList;
    }

}
