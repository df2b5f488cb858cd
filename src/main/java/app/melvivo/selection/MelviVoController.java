/*
 * Publishes the selected athlete's id through a LiveData stream that views observe through
 * getObservable. present emits a new SelectedAthlete for non-coach athletes and leaves the last
 * value in place for coaches. hide emits null, so observers must treat null as meaning nothing is
 * selected.
 */
package app.melvivo.selection;

import androidx.lifecycle.MutableLiveData;

import athleteselectionmodel.SelectedAthlete;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.melvivo.controller.AthleteHeaderController;

import org.jetbrains.annotations.NotNull;

public final class MelviVoController implements AthleteHeaderController {
    @NotNull
    public final MutableLiveData<SelectedAthlete> athleteEvents;

    public MelviVoController() {
        super();
        this.athleteEvents = new MutableLiveData<>();
    }

    @Override  // com.selvoro.cartolafc.melvivo.controller.AthleteHeaderController
    public final void present(@NotNull Athlete athlete) {
        // Coaches are not published as selected athletes
        if(!athlete.getPosition().isCoach()) {
            // setValue delivers synchronously and must run on the main thread, as LiveData
            // requires.
            this.athleteEvents.setValue(new SelectedAthlete(athlete.getId()));
        }
    }

    @Override  // com.selvoro.cartolafc.melvivo.controller.AthleteHeaderController
    public final MutableLiveData getObservable() {
        return this.athleteEvents;
    }

    @Override  // com.selvoro.cartolafc.melvivo.controller.AthleteHeaderController
    public final void hide() {
        // The same main-thread rule applies here, and observers receive null rather than an empty
        // SelectedAthlete.
        this.athleteEvents.setValue(null);
    }
}
