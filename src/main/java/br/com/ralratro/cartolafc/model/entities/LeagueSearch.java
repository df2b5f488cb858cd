/*
 * Holds one league from a league search result, filled from JSON by Jackson and passed between
 * Android components as a Parcelable. Jackson maps the JSON keys named in each JsonProperty onto
 * the private fields. The sponsored, state, invite status and message id fields are left out of
 * JSON and get values only from setters or a parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extra keys in the JSON are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueSearch implements Parcelable {

    @JsonProperty("liga_id")
    private int leagueId;

    @JsonProperty("nome")
    private String name;

    @JsonProperty("descricao")
    private String description;

    @JsonProperty
    private String slug;

    @JsonProperty("imagem")
    private String image;

    @JsonProperty("tipo")
    private String privacy;

    @JsonProperty("mata_mata")
    private boolean isKnockout;

    @JsonProperty("pontos_corridos")
    private boolean isRoundRobin;

    /**
     * This flag and teamsQuantity have no setters, so they get values only from JSON or from a
     * parcel.
     */
    @JsonProperty("sem_capitao")
    private boolean isWithoutCaptain;

    @JsonProperty("quantidade_times")
    private int teamsQuantity;

    /**
     * Not read from or written to JSON, so after parsing this and the next three fields stay false
     * or 0 until a setter or a parcel sets them.
     */
    @JsonIgnore
    private boolean isSponsored;

    @JsonIgnore
    @LeagueVO.Status
    private int state;

    @JsonIgnore
    @LeagueVO.InviteStatus
    private int inviteStatus;

    @JsonIgnore
    private int messageId;

    /**
     * Jackson needs this no-argument constructor, because declaring the Parcel constructor removes
     * the implicit default one.
     */
    public LeagueSearch() {
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    @LeagueVO.InviteStatus
    public int getInviteStatus() {
        return inviteStatus;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getSlug() {
        return slug;
    }

    @LeagueVO.Status
    public int getState() {
        return state;
    }

    public int getTeamsQuantity() {
        return teamsQuantity;
    }

    public boolean isKnockout() {
        return isKnockout;
    }

    public boolean isRoundRobin() {
        return isRoundRobin;
    }

    public boolean isSponsored() {
        return isSponsored;
    }

    public boolean isWithoutCaptain() {
        return isWithoutCaptain;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInviteStatus(@LeagueVO.InviteStatus int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setKnockout(boolean isKnockout) {
        this.isKnockout = isKnockout;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRoundRobin(boolean isRoundRobin) {
        this.isRoundRobin = isRoundRobin;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSponsored(boolean isSponsored) {
        this.isSponsored = isSponsored;
    }

    public void setState(@LeagueVO.Status int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so the constructor reads values back purely by position;
        // any added, removed or reordered write here needs the same change there.
        dest.writeInt(leagueId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(slug);
        dest.writeString(image);
        dest.writeString(privacy);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isKnockout ? 1 : 0));
        dest.writeByte((byte) (isRoundRobin ? 1 : 0));
        dest.writeByte((byte) (isWithoutCaptain ? 1 : 0));
        dest.writeInt(teamsQuantity);
        dest.writeInt(state);
        dest.writeInt(inviteStatus);
        dest.writeInt(messageId);
        // isSponsored is written last, after messageId, not in declaration order, so it must also
        // be read last.
        dest.writeByte((byte) (isSponsored ? 1 : 0));
    }

    /**
     * Reads must mirror writeToParcel exactly: swapping the state and inviteStatus reads, both
     * ints, would not fail but would silently exchange the two values.
     */
    public LeagueSearch(Parcel in) {
        leagueId = in.readInt();
        name = in.readString();
        description = in.readString();
        slug = in.readString();
        image = in.readString();
        privacy = in.readString();
        isKnockout = in.readByte() != 0;
        isRoundRobin = in.readByte() != 0;
        isWithoutCaptain = in.readByte() != 0;
        teamsQuantity = in.readInt();
        state = in.readInt();
        inviteStatus = in.readInt();
        messageId = in.readInt();
        isSponsored = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild instances, and newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<LeagueSearch> CREATOR = new Creator<LeagueSearch>() {
        @Override
        public LeagueSearch createFromParcel(Parcel in) {
            return new LeagueSearch(in);
        }

        @Override
        public LeagueSearch[] newArray(int size) {
            return new LeagueSearch[size];
        }
    };
}
