/*
 * Declares the keys of the app's stored settings, one method per key with its stored type.
 * Preferences_ has a reader with the same key for each one.
 */
package br.com.ralratro.cartolafc.repository;

public interface Preferences {

    int round();

    int lastRoundCached();

    int marketStatus();

    int onboardingHashId();

    int newsId();

    boolean myTeamStatus();

    boolean canReactivate();

    boolean showCaptain();

    boolean shouldSyncFriends();

    String myTeamVOCache();

    String expiryMarketDate();

    String expiryPartialDate();

    String myFriends();

    String leaguesWithOptIn();

    String tactics();

    String league();

    String notificationsById();

    String notificationSettings();

    String glbId();

    long userId();

    String userEmail();

    String slugs();

    String warnToMountTeam();

    int lastNotificationUnreadCount();
}
