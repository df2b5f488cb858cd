/*
 * Drives the sort screen. attachView sets up and animates the view. recoverSortItems passes the
 * selected position and items to SortService. The UpdatedSortItemsEvent handler, run on the main
 * thread, fills the list and swaps the progress indicator for it.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.SortService;
import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.model.event.UpdatedSortItemsEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.SortView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortPresenterImpl extends BasePresenterImpl implements SortPresenter {

    private SortView sortView;

    /**
     * Package-visible so that a factory subclass can assign it.
     */
    SortService sortService;

    @Override
    public void attachView(SortView sortView) {
        this.sortView = sortView;
        this.sortView.setupRecyclerView();
        this.sortView.setupToolbar();
        // The animation starts before any items are loaded.
        this.sortView.startAnimation();
        tracking.sendScreen("#!/escalacao-e-mercado/ordenacao");
    }

    @Override
    public void register() {
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void recoverSortItems(int selectedPosition, List<SortVO.Items> items) {
        // Results reach the view only through the bus handler, so register must come first.
        sortService.recoverSortItems(selectedPosition, items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdatedSortItemsEvent(UpdatedSortItemsEvent updatedSortItemsEvent) {
        // Items are inserted before the recycler view is shown, so the list appears already
        // filled.
        sortView.insertAllItems(updatedSortItemsEvent.getSortItemsList());
        sortView.hideProgress();
        sortView.showRecyclerView();

    }
}
