package teamselection;

import app.athlete.viewmodel.AthleteViewModel;
import app.diff2.ListItem;

import org.jetbrains.annotations.NotNull;

/**
 * An athlete that can be picked as a substitute: its card and the pick button's text and state.
 */
public final class TeamSelection implements ListItem {
    public final int index;
    public final int athleteId;
    @NotNull
    public final AthleteViewModel athlete;
    public final int buttonTextRes;
    public final boolean buttonEnabled;

    public TeamSelection(int index, int athleteId, @NotNull AthleteViewModel athlete, int buttonTextRes, boolean buttonEnabled) {
        this.index = index;
        this.athleteId = athleteId;
        this.athlete = athlete;
        this.buttonTextRes = buttonTextRes;
        this.buttonEnabled = buttonEnabled;
    }

    public final int getAthleteId() {
        return this.athleteId;
    }

    @Override
    public int getItemId() {
        return this.index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamSelection)) {
            return false;
        }
        TeamSelection that = (TeamSelection) other;
        return this.index == that.index && this.athleteId == that.athleteId && this.athlete.equals(that.athlete)
                && this.buttonTextRes == that.buttonTextRes && this.buttonEnabled == that.buttonEnabled;
    }

    @Override
    public int hashCode() {
        int result = this.index;
        result = 31 * result + this.athleteId;
        result = 31 * result + this.athlete.hashCode();
        result = 31 * result + this.buttonTextRes;
        return 31 * result + (this.buttonEnabled ? 1 : 0);
    }
}
