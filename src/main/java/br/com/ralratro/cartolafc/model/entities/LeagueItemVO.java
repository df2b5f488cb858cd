/*
 * Represents one row of a league list, parsed from the API by Jackson and passed between Android
 * components as a Parcelable. The JSON fields describe the league, while the @JsonIgnore fields
 * (row type, state, invite status, message id, sponsored flag) are set by application code.
 * writeToParcel and the Parcel constructor must move all fourteen values in the same order,
 * because a Parcel is read back by position.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueItemVO implements Parcelable {
    /**
     * Values passed as the type field; code that compares type should use these names, not the raw
     * numbers.
     */
    public static final int SECTION_HIGHLIGHT = 2931;
    public static final int SECTION_LAST_CREATED = 1247;
    public static final int ITEM = 3249;
    @JsonProperty("liga_id")
    private int leagueId;

    @JsonProperty("nome")
    private String name;

    @JsonProperty("descricao")
    private String description;

    /**
     * With no name given, this binds the JSON key slug.
     */
    @JsonProperty
    private String slug;

    @JsonProperty("imagem")
    private String image;

    @JsonProperty("tipo")
    private String privacy;

    @JsonProperty("mata_mata")
    private boolean isKnockout;

    @JsonProperty("quantidade_times")
    private int teamsQuantity;

    @JsonProperty("sem_capitao")
    private boolean isWithoutCaptain;

    @JsonIgnore
    @Type
    private int type;

    /**
     * state and inviteStatus are client-side values that carry LeagueVO's marker annotations.
     */
    @JsonIgnore
    @LeagueVO.Status
    private int state;

    @JsonIgnore
    @LeagueVO.InviteStatus
    private int inviteStatus;

    @JsonIgnore
    private int messageId;

    @JsonIgnore
    private boolean isSponsored;

    /**
     * No-arg constructor required by Jackson.
     */
    public LeagueItemVO() {

    }

    /**
     * Sets only the row type and leaves every other field at 0, null or false, as for a row with
     * no league data.
     */
    public LeagueItemVO(@Type int type) {
        this.type = type;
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

    public int getType() {
        return type;
    }

    public boolean isKnockout() {
        return isKnockout;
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

    /**
     * The parameter is named type, but it sets privacy, not the type field.
     */
    public void setPrivacy(String type) {
        this.privacy = type;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSponsored(boolean sponsored) {
        isSponsored = sponsored;
    }

    public void setState(@LeagueVO.Status int state) {
        this.state = state;
    }

    public void setTeamsQuantity(int teamsQuantity) {
        this.teamsQuantity = teamsQuantity;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Parcelable

    public static final Creator<LeagueItemVO> CREATOR = new Creator<LeagueItemVO>() {
        // Delegates to the Parcel constructor, the only place where parcel data is decoded.
        @Override
        public LeagueItemVO createFromParcel(Parcel source) {
            return new LeagueItemVO(source);
        }

        @Override
        public LeagueItemVO[] newArray(int size) {
            return new LeagueItemVO[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values, with booleans sent as the bytes 1 or 0. Any field added, removed or moved
     * here must change the Parcel constructor the same way, or every later read lands on the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.leagueId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.slug);
        dest.writeString(this.image);
        dest.writeString(this.privacy);
        dest.writeByte(this.isKnockout ? (byte) 1 : (byte) 0);
        dest.writeInt(this.teamsQuantity);
        dest.writeByte(this.isWithoutCaptain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeInt(this.inviteStatus);
        dest.writeInt(this.messageId);
        dest.writeByte(this.isSponsored ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the write order; a byte is true when it is non-zero, so 1 gives true and 0
     * gives false. Strings written as null read back as null.
     */
    public LeagueItemVO(Parcel in) {
        this.leagueId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.slug = in.readString();
        this.image = in.readString();
        this.privacy = in.readString();
        this.isKnockout = in.readByte() != 0;
        this.teamsQuantity = in.readInt();
        this.isWithoutCaptain = in.readByte() != 0;
        this.type = in.readInt();
        this.state = in.readInt();
        this.inviteStatus = in.readInt();
        this.messageId = in.readInt();
        this.isSponsored = in.readByte() != 0;
    }

    public @interface Type {
    }
}
