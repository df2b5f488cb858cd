/*
 * Gson-mapped holder for a player name read from the JSON field "name".
 */
package app.names;

import com.google.gson.annotations.SerializedName;

public final class PlayerNameDto {
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
