/*
 * Keeps the selected token set in a StateManager under one fixed key, so save, load and clear all
 * act on the same single slot. saveFromResponse builds the token object from an auth response and
 * goes through save.
 */
package kids.auth;

import com.selvoro.obderix.connect.core.model.ObdeRixConnectSelectedCymeVioTokens;
import com.selvoro.obderix.connect.core.statemanager.StateManager;
import com.selvoro.obderix.connect.kids.authkidservice.dto.AuthKidResponse;

import org.jetbrains.annotations.NotNull;

public final class DefaultCymeVioTokenStorage implements CymeVioTokenStorage {
    @NotNull
    public final StateManager storage;

    public DefaultCymeVioTokenStorage(@NotNull StateManager storage) {
        this.storage = storage;
    }

    public void save(@NotNull ObdeRixConnectSelectedCymeVioTokens tokens) {
        this.storage.put(tokens, "KID_PROFILE_TOKENS_KEY");
    }

    public void saveFromResponse(@NotNull String profileId, @NotNull AuthKidResponse response) {
        String glbid = response.extractGlbid();
        // With no glbid in the response nothing is written, so any tokens saved earlier stay in
        // place.
        if (glbid != null) {
            save(new ObdeRixConnectSelectedCymeVioTokens(response.getIdToken(), response.getAccessToken(), glbid, profileId));
        }

    }

    public ObdeRixConnectSelectedCymeVioTokens load() {
        return this.storage.get(ObdeRixConnectSelectedCymeVioTokens.class, "KID_PROFILE_TOKENS_KEY");
    }

    public void clear() {
        // Clearing writes null into the shared key rather than removing it.
        this.storage.put(null, "KID_PROFILE_TOKENS_KEY");
    }
}
