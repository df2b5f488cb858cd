/*
 * Holds the user data a menu shows: owner id, user and team names, and profile and shield picture
 * strings. Only ownerId has a setter; the other fields come from the five-argument constructor and
 * stay null after the no-argument one.
 */
package br.com.ralratro.cartolafc.model.entities;

/**
 * View object used to store every data needed to display an user
 */
public class MenuInfoVO {

    private String userName;
    private String teamName;
    private String profilePicture;
    private String shieldPicture;
    private int    ownerId;

    /**
     * The id comes first and the four Strings follow in user, team, profile, shield order, so
     * swapped arguments still compile.
     */
    public MenuInfoVO(int ownerId, String userName,
                      String teamName,
                      String profilePicture,
                      String shieldPicture) {
        this.userName = userName;
        this.teamName = teamName;
        this.profilePicture = profilePicture;
        this.shieldPicture = shieldPicture;
        this.ownerId = ownerId;
    }

    public MenuInfoVO() {}


    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserName() {
        return userName;
    }


    public String getTeamName() {
        return teamName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getShieldPicture() {
        return shieldPicture;
    }
}
