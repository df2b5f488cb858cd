/*
 * Holds one wizard page, read from JSON by Jackson, which skips unknown keys, and passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: the two flags as bytes, then the five strings.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PagesVO implements Parcelable {
    @JsonProperty("animation") private boolean animation;
    @JsonProperty("repeat") private boolean repeat;
    @JsonProperty("title") private String title;
    @JsonProperty("description") private String description;
    @JsonProperty("image") private String image;
    @JsonProperty("buttonTitle") private String buttonTitle;
    @JsonProperty("buttonUrl") private String buttonUrl;

    public PagesVO(){
    }

    public boolean isAnimation() {
        return animation;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    /**
     * Must mirror writeToParcel field for field; reordering either side shifts every later value,
     * so for example title would end up read into description.
     */
    protected PagesVO(Parcel in) {
        // A boolean travels as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        animation = in.readByte() != 0;
        repeat = in.readByte() != 0;
        title = in.readString();
        description = in.readString();
        image = in.readString();
        buttonTitle = in.readString();
        buttonUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (animation ? 1 : 0));
        dest.writeByte((byte) (repeat ? 1 : 0));
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(buttonTitle);
        dest.writeString(buttonUrl);
    }

    /**
     * WizardVO's Parcel constructor uses this through createTypedArrayList to rebuild each page of
     * its list.
     */
    public static final Creator<PagesVO> CREATOR = new Creator<PagesVO>() {
        @Override
        public PagesVO createFromParcel(Parcel in) {
            return new PagesVO(in);
        }

        @Override
        public PagesVO[] newArray(int size) {
            return new PagesVO[size];
        }
    };

    public String getButtonUrl() {
        return buttonUrl;
    }

}
