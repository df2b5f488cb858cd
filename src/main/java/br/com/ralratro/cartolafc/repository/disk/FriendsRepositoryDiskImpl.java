/*
 * Keeps the friends data in the preferences reached through preferencesLoader: the friends string
 * under the typed myFriends preference, the sync flag under shouldSyncFriends, and one more key
 * removed by name. Every method goes through getPreferences() at call time.
 */
package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.common.PreferencesLoader;

public class FriendsRepositoryDiskImpl implements FriendsRepositoryDisk {

    /**
     * Null until FriendsRepositoryDiskImpl_ fills it; every method here throws
     * NullPointerException before that.
     */
    PreferencesLoader preferencesLoader;

    @Override
    public void saveFriends(String friends) {
        preferencesLoader.getPreferences().myFriends().put(friends);
    }

    @Override
    public String recoverFriends() {
        return preferencesLoader.getPreferences().myFriends().get();
    }

    @Override
    public void clearFriends() {
        preferencesLoader.getPreferences().myFriends().remove();
    }

    @Override
    public void clearMarketStatusFriends() {
        // This version keeps no typed preference for it: the key is removed by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().remove("marketStatusFriends").apply();
    }

    @Override
    public boolean shouldSyncFriends() {
        return preferencesLoader.getPreferences().shouldSyncFriends().get();
    }

    @Override
    public void disableSyncFriends() {
        // Writes false; nothing in this class writes true back.
        preferencesLoader.getPreferences().shouldSyncFriends().put(false);
    }
}
