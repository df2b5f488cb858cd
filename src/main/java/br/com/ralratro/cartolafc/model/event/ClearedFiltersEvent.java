/*
 * Carries a filter list in a single field set at construction, with no setter; the list is the
 * caller's own reference.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FilterVO;

import java.util.List;

public class ClearedFiltersEvent {

    private List<FilterVO> filterList;

    public ClearedFiltersEvent(List<FilterVO> filterList) {
        this.filterList = filterList;
    }

    public List<FilterVO> getFilterList() {
        return filterList;
    }
}
