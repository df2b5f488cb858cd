/*
 * Contract for the sort screen: attach a view, then ask for the sort options given the selected
 * position and the current items.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SortView;

import java.util.List;

public interface SortPresenter extends Bus.Bind {

    void attachView(SortView sortView);

    void recoverSortItems(int selectedPosition, List<SortVO.Items> items);

}
