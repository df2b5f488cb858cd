/*
 * Declares what the filter screen asks of its presenter: loading the filter list, updating or
 * clearing items for plain, price and club filters, clearing everything, selecting a filter,
 * tracking a screen and closing the screen according to the selection. Item updates take the list
 * position of the changed row. Bus registration comes from Bus.Bind.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.FilterView;

import java.util.ArrayList;
import java.util.List;

public interface FilterPresenter extends Bus.Bind {

    void attachView(FilterView filterView);

    void recoverFilters(ArrayList<FilterVO> filterVOs);

    void updateFilterItem(FilterItemVO filterItemVO, int position);

    void updateFilterItemPrice(FilterItemVO filterItemVO, int position);

    void clearFilterItems(FilterVO filterVO, FilterItemVO filterItemVO);

    void clearFilterPriceItems(FilterVO filterVO, FilterItemVO filterItemVO);

    void clearFilters(List<FilterVO> filterVOList);

    void selectFilter(FilterVO filterVO);

    void updateFilterItemClubs(FilterItemVO filterItemVO, int position);

    void clearFilterClubsItems(FilterVO filterVO, FilterItemVO filterItemVO);

    void sendScreenCompareTeams(String screen);

    void finishFilterActivityAccordingIsSelected(List<FilterVO> filterVOList);
}
