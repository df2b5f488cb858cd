/*
 * Groups athletes under a section title with a player count for display and passes them between
 * Android components as a Parcelable. writeToParcel writes the title, count and list in a fixed
 * order, and the Parcel constructor reads them back in that same order. removeChildScouts clears
 * nested scout data on every athlete in place.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import br.com.ralratro.cartolafc.ElravexApplication_;

import java.util.List;

public class SectionPlayersVO implements Parcelable {


    private String sectionTitle;
    private int playerQuantity;

    private List<AthleteVO> athleteVOList;



    public SectionPlayersVO(String sectionTitle, int playerQuantity, List<AthleteVO> athleteVOList) {
        this.sectionTitle = sectionTitle;
        this.playerQuantity = playerQuantity;
        this.athleteVOList = athleteVOList;
    }


    /**
     * Resolves the title from a string resource through the application instance, so the text is
     * fixed when the object is built.
     */
    public SectionPlayersVO(@StringRes int stringRes, int playerQuantity, List<AthleteVO> athleteVOList) {

        this.sectionTitle = ElravexApplication_.getInstance().getString(stringRes);
        this.playerQuantity = playerQuantity;
        this.athleteVOList = athleteVOList;
    }


    /**
     * The reads must match writeToParcel exactly in order and type: string, int, list. Reordering
     * either side corrupts every field read after the change.
     */
    protected SectionPlayersVO(Parcel in) {
        sectionTitle = in.readString();
        playerQuantity = in.readInt();
        // The AthleteVO class loader lets readArrayList rebuild the list elements as AthleteVO
        // objects rather than failing to find their class.
        athleteVOList = in.readArrayList(AthleteVO.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparceling; the field must be
     * public, static and named CREATOR.
     */
    public static final Creator<SectionPlayersVO> CREATOR = new Creator<SectionPlayersVO>() {
        @Override
        public SectionPlayersVO createFromParcel(Parcel in) {
            return new SectionPlayersVO(in);
        }

        @Override
        public SectionPlayersVO[] newArray(int size) {
            return new SectionPlayersVO[size];
        }
    };

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    public void setAthleteVOList(List<AthleteVO> athleteVOList) {
        this.athleteVOList = athleteVOList;
    }

    public int getPlayerQuantity() {

        return playerQuantity;
    }


    public void setPlayerQuantity(int playerQuantity) {
        this.playerQuantity = playerQuantity;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionTitle);
        dest.writeInt(playerQuantity);
        // writeList only writes elements that Parcel can handle, such as Parcelable or
        // Serializable objects, so AthleteVO must be one of those.
        dest.writeList(athleteVOList);
    }


    /**
     * Empties each athlete's child scout list in place, changing the shared AthleteVO objects for
     * every holder of them. A null athlete list makes the loop throw NullPointerException.
     */
    public void removeChildScouts()
    {
        for(AthleteVO athleteVO : getAthleteVOList())
        {
            athleteVO.getChildScoutVOs().clear();
        }
    }
}
