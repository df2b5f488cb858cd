/*
 * Callback invoked with the bound kid profile when a cell in ProfileGridAdapter is tapped.
 */
package profilegrid;

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid;

import org.jetbrains.annotations.NotNull;

public interface ProfileClickListener {
    void onProfileClick(@NotNull ProfileGridItemKid profile);
}
