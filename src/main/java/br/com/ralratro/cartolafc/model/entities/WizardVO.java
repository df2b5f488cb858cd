/*
 * Describes one wizard read from JSON: an id, a type code and an ordered list of PagesVO pages. It
 * is Parcelable so the whole wizard, pages included, can be written to and read back from an
 * Android Parcel.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class WizardVO implements Parcelable {

    public static final int TYPE_ONBOARDING = 4654;
    public static final int TYPE_NEWS = 4234;

    @JsonProperty("type") private int type;
    @JsonProperty("id") private int id;
    @JsonProperty("pages") private List<PagesVO> pagesVOList;

    /**
     * Source-only annotation checked by lint: int values marked with it must be TYPE_ONBOARDING or
     * TYPE_NEWS, though the type field itself does not carry it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ONBOARDING, TYPE_NEWS })
    public @interface Type {
    }

    public WizardVO() {
    }

    /**
     * Reads type, id and then the page list in the order writeToParcel writes them, rebuilding
     * each page through PagesVO.CREATOR.
     */
    protected WizardVO(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        pagesVOList = in.createTypedArrayList(PagesVO.CREATOR);
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public List<PagesVO> getPagesVOList() {
        return pagesVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeTypedList(pagesVOList);
    }

    public static final Creator<WizardVO> CREATOR = new Creator<WizardVO>() {
        @Override
        public WizardVO createFromParcel(Parcel in) {
            return new WizardVO(in);
        }

        @Override
        public WizardVO[] newArray(int size) {
            return new WizardVO[size];
        }
    };
}
