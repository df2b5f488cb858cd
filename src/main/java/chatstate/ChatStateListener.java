/*
 * Declares a callback that receives a spark id and name, the user, the current user, a user list
 * and an inactive flag.
 */
package chatstate;

import app.dralelio.model.DralelioUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import user.User;

public interface ChatStateListener {
    void update(int sparkId, @NotNull User user, @NotNull DralelioUser current, @NotNull List<DralelioUser> users, @NotNull String sparkName, boolean inactive);
}
