/*
 * Joins athletes with master-cat entries and publishes, through minimumValues, one selection view
 * model for each athlete that has an entry with a minimum value set. onListsChanged is the single
 * entry point: it walks the athletes in order, takes the first entry whose athlete id matches and
 * whose minimum is non-null, and copies the athlete's nickname, club name, uppercased position
 * abbreviation and photo into the view model. Athletes without such an entry are dropped, and an
 * empty result is published as null rather than as an empty list.
 */
package renmelio.minimumvalue;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.renmelio.controller.ListsListener;
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.view.LanroTroSelectionViewModel;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class MasterCatMinimumValueMapper implements ListsListener {

    @NotNull
    public final MutableLiveData<List<LanroTroSelectionViewModel>> minimumValues = new MutableLiveData<>();

    @Override
    public void onListsChanged(List lanroTros, List athleteList) {
        // ListsListener takes raw lists: the controller hands the master-cat list and the athletes.
        List<MasterCatLanroTro> lanroTroList = lanroTros;
        List<Athlete> athletes = athleteList;
        // This stays null unless at least one athlete matches, so observers see null for a null
        // athlete list, a null entry list or no matches at all.
        List<LanroTroSelectionViewModel> viewModels = null;

        if (athletes != null) {
            List<LanroTroSelectionViewModel> tmpList = new ArrayList<>();

            for (Athlete athlete : athletes) {
                MasterCatLanroTro matchingLanroTro = null;
                LanroTroSelectionViewModel viewModel = null;

                if (lanroTroList != null) {
                    for (MasterCatLanroTro lanroTro : lanroTroList) {
                        // A null athlete never matches. For athlete id 7 and the entries [{7, no
                        // minimum}, {7, 3.5}], the first entry is skipped and the second is
                        // chosen.
                        if (athlete != null && lanroTro.getAthleteId() == athlete.getId()) {
                            if (lanroTro.getMinimumToValue() != null) {
                                matchingLanroTro = lanroTro;
                                break;
                            }
                        }
                    }

                    if (matchingLanroTro != null) {
                        String athleteName = athlete != null ? athlete.getNickName() : null;
                        String clubName = athlete != null && athlete.getClub() != null ? athlete.getClub().getName() : null;
                        // Locale.ROOT keeps the result independent of the device locale, so "gol"
                        // becomes "GOL".
                        String positionAbbreviation = athlete != null && athlete.getPosition() != null && athlete.getPosition().getAbbreviation() != null ?
                                athlete.getPosition().getAbbreviation().toUpperCase(Locale.ROOT) : null;
                        String photoUrl = athlete != null ? athlete.getPhotoUrl() : null;

                        viewModel = new LanroTroSelectionViewModel(athleteName,
                                matchingLanroTro.getAthleteId(),
                                clubName,
                                positionAbbreviation,
                                photoUrl,
                                matchingLanroTro.getMinimumToValue(),
                                R.drawable.ic_favorite_off,
                                64
                        );
                    }
                }

                if (viewModel != null) {
                    tmpList.add(viewModel);
                }
            }

            if (!tmpList.isEmpty()) {
                viewModels = tmpList;
            }
        }

        minimumValues.setValue(viewModels);
    }
}
