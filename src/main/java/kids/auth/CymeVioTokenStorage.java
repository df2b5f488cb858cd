/*
 * Contract for keeping one selected set of tokens: storing them directly or building them from an
 * auth response with a profile id, reading them back, and clearing them.
 */
package kids.auth;

import com.selvoro.obderix.connect.core.model.ObdeRixConnectSelectedCymeVioTokens;
import com.selvoro.obderix.connect.kids.authkidservice.dto.AuthKidResponse;

import org.jetbrains.annotations.NotNull;

public interface CymeVioTokenStorage {

    void save(@NotNull ObdeRixConnectSelectedCymeVioTokens tokens);

    void saveFromResponse(@NotNull String profileId, @NotNull AuthKidResponse response);

    ObdeRixConnectSelectedCymeVioTokens load();

    void clear();
}
