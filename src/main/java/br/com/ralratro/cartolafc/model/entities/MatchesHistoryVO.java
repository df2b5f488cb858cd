/*
 * Carries one athlete's figures for one round: points, price, variation and average. It can be
 * read from JSON keyed in Portuguese and passed between Android components as a Parcelable. Fields
 * are written to a parcel and read back in one fixed order, and CREATOR rebuilds instances from
 * that stream.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the match-history JSON are ignored, so extra API fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchesHistoryVO implements Parcelable {

    @JsonProperty(value = "atleta_id")
    private int athleteId;
    @JsonProperty(value = "rodada_id")
    private int roundId;
    @JsonProperty(value = "pontos")
    private float points;
    @JsonProperty(value = "preco")
    private float price;
    @JsonProperty(value = "variacao")
    private float variation;
    @JsonProperty(value = "media")
    private float average;

    public MatchesHistoryVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, then four floats.
     * Reordering either side shifts every later value.
     */
    protected MatchesHistoryVO(Parcel in) {
        athleteId = in.readInt();
        roundId = in.readInt();
        points = in.readFloat();
        price = in.readFloat();
        variation = in.readFloat();
        average = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(athleteId);
        dest.writeInt(roundId);
        dest.writeFloat(points);
        dest.writeFloat(price);
        dest.writeFloat(variation);
        dest.writeFloat(average);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAthleteId() {
        return athleteId;
    }

    public int getRoundId() {
        return roundId;
    }

    public float getPoints() {
        return points;
    }

    public float getPrice() {
        return price;
    }

    public float getVariation() {
        return variation;
    }

    public float getAverage() {
        return average;
    }

    /**
     * Android looks up this static field by name to unparcel instances. newArray supplies typed
     * arrays of the given size.
     */
    public static final Creator<MatchesHistoryVO> CREATOR = new Creator<MatchesHistoryVO>() {
        @Override
        public MatchesHistoryVO createFromParcel(Parcel in) {
            return new MatchesHistoryVO(in);
        }

        @Override
        public MatchesHistoryVO[] newArray(int size) {
            return new MatchesHistoryVO[size];
        }
    };
}
