/*
 * Declares the filter operations: loading, selecting and clearing filters, updating one item, and
 * a finishing step over the custom filter list, all returning void.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;

import java.util.ArrayList;
import java.util.List;

public interface FilterService {
    void recoverFilters(ArrayList<FilterVO> filterVOList);

    void selectFilter(FilterVO filterVO);

    void updateFilterItem(FilterItemVO filterItemVO);

    void clearFilterItems(FilterVO filterVO, FilterItemVO filterItemVO);

    void clearFilters(List<FilterVO> customFilterList);

    void finishFilterActivityAccordingIsSelected(List<FilterVO> customFilterList);
}
