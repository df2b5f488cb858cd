/*
 * Declares storage for a friends string and a sync flag the interface can only turn off.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface FriendsRepositoryDisk {

    void saveFriends(String friends);
    String recoverFriends();
    void clearFriends();
    void clearMarketStatusFriends();
    boolean shouldSyncFriends();
    void disableSyncFriends();
}
