/*
 * Turns per-round point values into a table view model and publishes it through LiveData;
 * observers receive either the table or null when it is hidden. updateValues builds a title and
 * four option rows, each with a formatted label, an icon and the same unlocked flag.
 */
package app.melvivo.presenter;

import androidx.lifecycle.MutableLiveData;

import app.resources2.ValueIconMapper;

import com.selvoro.cartolafc.melvivo.controller.ValuesController;
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueOption;
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueTableViewModel;
import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.StringExtensions;

import org.jetbrains.annotations.NotNull;

public final class PointsToValuePresenterImpl implements ValuesController {
   /**
    * Holds the latest table; null means nothing is shown.
    */
   @NotNull
   public final MutableLiveData<PointsToValueTableViewModel> pointsLiveData = new MutableLiveData<>();

   @Override
   public final MutableLiveData getObservable() {
      return this.pointsLiveData;
   }

   @Override
   public final void hide() {
      // Observers receive null, which is how the table is hidden.
      this.pointsLiveData.setValue(null);
   }

   @Override
   public final void updateValues(int round, boolean fiveProLock, boolean sixProLock, Double zeroPointValue, Double onePointValue, Double twoPointValue, Double threePointValue) {
      MutableLiveData<PointsToValueTableViewModel> pointsLiveData = this.pointsLiveData;
      String title = ("Rodada " + round);
      // Unlocked only when neither lock is set; either lock on its own locks the table.
      boolean unlocked = !fiveProLock && !sixProLock;
      String zeroText;
      if (zeroPointValue == null) {
         zeroText = null;
      } else {
         zeroText = NumberFormatKt.formatDecimal(zeroPointValue);
      }

      // A missing value becomes a long dash instead of a number.
      String zeroLabel = StringExtensions.orLongDash(zeroText);
      // Each row passes its own value to iconFor only while locked, and null when unlocked. The
      // three-cartoleta row spells out the lock test directly but follows the same rule; for
      // example, fiveProLock true and sixProLock false give unlocked false, so all four icons come
      // from their values.
      pointsLiveData.setValue(new PointsToValueTableViewModel(title, new PointsToValueOption.ZeroCartoletas(zeroLabel, ValueIconMapper.INSTANCE.iconFor(unlocked ? null : zeroPointValue), unlocked), new PointsToValueOption.OneCartoleta(StringExtensions.orLongDash(onePointValue == null ? null : NumberFormatKt.formatDecimal((double)onePointValue)), ValueIconMapper.INSTANCE.iconFor(unlocked ? null : onePointValue), unlocked), new PointsToValueOption.TwoCartoletas(StringExtensions.orLongDash(twoPointValue == null ? null : NumberFormatKt.formatDecimal((double)twoPointValue)), ValueIconMapper.INSTANCE.iconFor(unlocked ? null : twoPointValue), unlocked), new PointsToValueOption.ThreeCartoletas(StringExtensions.orLongDash(threePointValue == null ? null : NumberFormatKt.formatDecimal((double)threePointValue)), ValueIconMapper.INSTANCE.iconFor(fiveProLock || sixProLock ? threePointValue : null), unlocked), unlocked));
   }
}
