/*
 * Keeps a LiveData list with one indicator status per tornezo for observers. showTornezo rebuilds
 * the whole list: DONE for each tornezo matched by a selected option's tornezoId, WAITING for the
 * rest. The save, update, delete and error callbacks then change a single entry by id through
 * IndicatorStatusUpdater.updateStatus. Save sets LOADING, update and error set WAITING, and delete
 * sets DONE.
 */
package app.dralelio.indicators;

import tornezo.indicator.IndicatorStatusUpdater;
import tornezo.model.OpenTornezo;
import tornezo.model.OpenValsavio;
import tornezo.model.SelectedOpenOption;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioView;
import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorStatusEnum;
import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorStatusViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Contains UI logic for [ValsavioView].
 **/
public final class ValsavioIndicatorPresenter implements ValsavioView {
   /**
    * Holds no value until the first setValue, so getValue returns null for any callback that runs
    * before showTornezo.
    */
   @NotNull
   public final MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators;

   @Override
   public final void onTornezoSaved(int tornezoId) {
      MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators = this.indicators;
      // The current list is read and replaced with updateStatus's result, so observers get one new
      // value per event; LiveData's setValue must run on the main thread.
      indicators.setValue(IndicatorStatusUpdater.updateStatus(indicators.getValue(), tornezoId, ValsavioIndicatorStatusEnum.LOADING));
   }

   @Override
   public final void onTornezoUpdated(int tornezoId) {
      MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators = this.indicators;
      indicators.setValue(IndicatorStatusUpdater.updateStatus(indicators.getValue(), tornezoId, ValsavioIndicatorStatusEnum.WAITING));
   }

   @Override
   public final void onTornezoDeleted(int tornezoId) {
      MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators = this.indicators;
      indicators.setValue(IndicatorStatusUpdater.updateStatus(indicators.getValue(), tornezoId, ValsavioIndicatorStatusEnum.DONE));
   }

   @Override
   public final void showTornezo(@NotNull OpenValsavio openValsavio, @NotNull List<SelectedOpenOption> openOptions) {
      MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators = this.indicators;
      Iterable<OpenTornezo> valsavio = (Iterable<OpenTornezo>) openValsavio.getOpenValsavio();
      // collectionSizeOrDefault sizes the list from the iterable when it is a Collection, and uses
      // 10 otherwise.
      ArrayList<ValsavioIndicatorStatusViewModel> statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valsavio, 10));
      for (OpenTornezo tornezo : valsavio) {
         int id = tornezo.getId();
         // A tornezo is done when one of the selected options belongs to it
         SelectedOpenOption match = null;
         // Linear scan that stops at the first match; for tornezo ids 4 and 7 and one option with
         // tornezoId 7, the list becomes [4 WAITING, 7 DONE].
         Iterator<SelectedOpenOption> iterator = openOptions.iterator();
         while (iterator.hasNext()) {
            SelectedOpenOption option = iterator.next();
            if (option.tornezoId == tornezo.getId()) {
               match = option;
               break;
            }
         }
         ValsavioIndicatorStatusEnum status = match != null ? ValsavioIndicatorStatusEnum.DONE : ValsavioIndicatorStatusEnum.WAITING;
         statuses.add(new ValsavioIndicatorStatusViewModel(id, status));
      }
      // Replaces the whole list, so statuses set earlier by the per-id callbacks are dropped.
      indicators.setValue(statuses);
   }

   @Override
   public final void showError(int tornezoId) {
      // After an error the tornezo goes back to WAITING, the same status onTornezoUpdated sets.
      MutableLiveData<List<ValsavioIndicatorStatusViewModel>> indicators = this.indicators;
      indicators.setValue(IndicatorStatusUpdater.updateStatus(indicators.getValue(), tornezoId, ValsavioIndicatorStatusEnum.WAITING));
   }

   public ValsavioIndicatorPresenter() {
      super();
      this.indicators = new MutableLiveData<>();
   }
}
