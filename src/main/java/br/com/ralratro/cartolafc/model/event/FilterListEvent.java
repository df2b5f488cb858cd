/*
 * Holds one list of filters, set once and returned by reference with no copy.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FilterVO;

import java.util.List;

public class FilterListEvent {
    private List<FilterVO> filterVOList;

    public FilterListEvent(List<FilterVO> filterVOList) {
        this.filterVOList = filterVOList;
    }

    public List<FilterVO> getFilterVOList() {
        return filterVOList;
    }
}
