/*
 * Joins tips with athlete data to build the items for a tips screen and publishes them through a
 * LiveData. Each tip is matched to its athlete by id, mapped to a display model with fixed images,
 * and the resulting list, or null when nothing matched, is wrapped in one screen model per call.
 */
package app.selvovel.athletes;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.renmelio.controller.AthletesListener;
import com.selvoro.cartolafc.renmelio.selvovel.view.AthleteTipViewModel;
import com.selvoro.cartolafc.renmelio.selvovel.view.SelvoVelViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import tips.MasterCatTip;

public final class AthleteTipsMapper implements AthletesListener {

    @NotNull
    public final MutableLiveData<SelvoVelViewModel> tips = new MutableLiveData<>();

    @Override
    public final void onAthletesChanged(List<MasterCatTip> tips, @NotNull List<Athlete> athletes) {
        ArrayList<AthleteTipViewModel> tipViewModels = null;
        if (tips != null) {
            ArrayList<AthleteTipViewModel> arrayList = new ArrayList<>();
            for (MasterCatTip masterCatTip : tips) {
                // Linear search per tip, so the cost grows with tips times athletes; null athletes
                // are skipped and the first id match wins.
                Iterator<Athlete> it = athletes.iterator();
                Athlete athlete2 = null;
                while (it.hasNext()) {
                    Athlete athlete = it.next();
                    if (athlete != null && athlete.getId() == masterCatTip.getAthleteId()) {
                        athlete2 = athlete;
                        break;
                    }
                }
                // Tips whose athlete is not in the list are dropped silently.
                if (athlete2 != null) {
                    String nickName = athlete2.getNickName();
                    String text = masterCatTip.getText();
                    String clubName = athlete2.getClub().getName();
                    // Locale.ROOT keeps upper-casing independent of the device language.
                    String position = athlete2.getPosition().getAbbreviation().toUpperCase(Locale.ROOT);
                    String photoUrl = athlete2.getPhotoUrl();
                    String crestUrl = athlete2.getClub().getCrests().getUrl60x60();
                    // A missing crest URL becomes an empty string so the view model never gets
                    // null there.
                    if (crestUrl == null) {
                        crestUrl = "";
                    }
                    arrayList.add(new AthleteTipViewModel(nickName, text, clubName, position, photoUrl, crestUrl, masterCatTip.getUrl(), com.selvoro.cartolafc.R.drawable.scout__photo_pro_large, com.selvoro.cartolafc.R.drawable.badge_shieldfull_pro));
                }
            }
            // An empty result is published as null
            if (!arrayList.isEmpty()) {
                tipViewModels = arrayList;
            }
        }
        // Published even when tips is null, so observers always see a new model with a null list
        // in that case.
        this.tips.setValue(new SelvoVelViewModel(tipViewModels, 10));
    }
}
