/*
 * Event holding a final list of SortVO.Items; the list is stored as given, without a copy, and has
 * no setter.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SortVO;

import java.util.List;

public class UpdatedSortItemsEvent {

    private final List<SortVO.Items> sortItemsList;

    public UpdatedSortItemsEvent(List<SortVO.Items> sortItems) {
        sortItemsList = sortItems;
    }

    public List<SortVO.Items> getSortItemsList() {
        return sortItemsList;
    }
}
