/*
 * Reads and writes the private SharedPreferences file named "Preferences" through
 * AndroidAnnotations helpers. Each reader method returns a field bound to one key, with the
 * default used when that key is absent. edit() returns a PreferencesEditor_ whose methods return
 * chainable editor fields for the same keys. userId and userEmail have readers but no editor
 * methods, so they cannot be written through edit().
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class Preferences_
        extends SharedPreferencesHelper {

    /**
     * Every instance opens the same named file, so separate instances in the app see the same
     * values.
     */
    public Preferences_(Context context) {
        super(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    /**
     * Each call makes a new editor over the same SharedPreferences; values put through it are
     * stored when the editor's apply() runs.
     */
    public PreferencesEditor_ edit() {
        return new PreferencesEditor_(getSharedPreferences());
    }

    /**
     * Defaults to -1 when unset, as does lastRoundCached, while the other int fields default to 0.
     */
    public IntPrefField round() {
        return intField("round", -1);
    }

    public IntPrefField lastRoundCached() {
        return intField("lastRoundCached", -1);
    }

    public IntPrefField marketStatus() {
        return intField("marketStatus", 0);
    }

    public IntPrefField onboardingHashId() {
        return intField("onboardingHashId", 0);
    }

    public IntPrefField newsId() {
        return intField("newsId", 0);
    }

    public BooleanPrefField myTeamStatus() {
        return booleanField("myTeamStatus", false);
    }

    public BooleanPrefField canReactivate() {
        return booleanField("canReactivate", false);
    }

    /**
     * Boolean fields default to false except showCaptain and shouldSyncFriends, which read as true
     * until something writes them.
     */
    public BooleanPrefField showCaptain() {
        return booleanField("showCaptain", true);
    }

    public BooleanPrefField shouldSyncFriends() {
        return booleanField("shouldSyncFriends", true);
    }

    /**
     * Every string field defaults to an empty string when its key is absent.
     */
    public StringPrefField myTeamVOCache() {
        return stringField("myTeamVOCache", "");
    }

    public StringPrefField expiryMarketDate() {
        return stringField("expiryMarketDate", "");
    }

    public StringPrefField expiryPartialDate() {
        return stringField("expiryPartialDate", "");
    }

    public StringPrefField myFriends() {
        return stringField("myFriends", "");
    }

    public StringPrefField leaguesWithOptIn() {
        return stringField("leaguesWithOptIn", "");
    }

    public StringPrefField tactics() {
        return stringField("tactics", "");
    }

    public StringPrefField league() {
        return stringField("league", "");
    }

    public StringPrefField notificationsById() {
        return stringField("notificationsById", "");
    }

    public StringPrefField notificationSettings() {
        return stringField("notificationSettings", "");
    }

    public StringPrefField glbId() {
        return stringField("glbId", "");
    }

    /**
     * The only long field, with a default of 0L. It has no editor counterpart, and neither does
     * userEmail.
     */
    public LongPrefField userId() {
        return longField("userId", 0L);
    }

    public StringPrefField userEmail() {
        return stringField("userEmail", "");
    }

    public StringPrefField slugs() {
        return stringField("slugs", "");
    }

    public StringPrefField warnToMountTeam() {
        return stringField("warnToMountTeam", "");
    }

    /**
     * Defaults to 0 when unset.
     */
    public IntPrefField lastNotificationUnreadCount() {
        return intField("lastNotificationUnreadCount", 0);
    }

    /**
     * Editor fields take only the key, since defaults belong to the reader side. Each put returns
     * this editor, so several keys can be chained before one write.
     */
    public static final class PreferencesEditor_
            extends EditorHelper<PreferencesEditor_> {

        /**
         * Reachable only from this package; edit() is where one is created.
         */
        PreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * Each key string must match its reader exactly, or the write lands on a key the reader
         * never looks at.
         */
        public IntPrefEditorField<PreferencesEditor_> round() {
            return intField("round");
        }

        public IntPrefEditorField<PreferencesEditor_> lastRoundCached() {
            return intField("lastRoundCached");
        }

        public IntPrefEditorField<PreferencesEditor_> marketStatus() {
            return intField("marketStatus");
        }

        public IntPrefEditorField<PreferencesEditor_> onboardingHashId() {
            return intField("onboardingHashId");
        }

        public IntPrefEditorField<PreferencesEditor_> newsId() {
            return intField("newsId");
        }

        public BooleanPrefEditorField<PreferencesEditor_> myTeamStatus() {
            return booleanField("myTeamStatus");
        }

        public BooleanPrefEditorField<PreferencesEditor_> canReactivate() {
            return booleanField("canReactivate");
        }

        public BooleanPrefEditorField<PreferencesEditor_> showCaptain() {
            return booleanField("showCaptain");
        }

        public BooleanPrefEditorField<PreferencesEditor_> shouldSyncFriends() {
            return booleanField("shouldSyncFriends");
        }

        public StringPrefEditorField<PreferencesEditor_> myTeamVOCache() {
            return stringField("myTeamVOCache");
        }

        public StringPrefEditorField<PreferencesEditor_> expiryMarketDate() {
            return stringField("expiryMarketDate");
        }

        public StringPrefEditorField<PreferencesEditor_> expiryPartialDate() {
            return stringField("expiryPartialDate");
        }

        public StringPrefEditorField<PreferencesEditor_> myFriends() {
            return stringField("myFriends");
        }

        public StringPrefEditorField<PreferencesEditor_> leaguesWithOptIn() {
            return stringField("leaguesWithOptIn");
        }

        public StringPrefEditorField<PreferencesEditor_> tactics() {
            return stringField("tactics");
        }

        public StringPrefEditorField<PreferencesEditor_> league() {
            return stringField("league");
        }

        public StringPrefEditorField<PreferencesEditor_> notificationsById() {
            return stringField("notificationsById");
        }

        public StringPrefEditorField<PreferencesEditor_> notificationSettings() {
            return stringField("notificationSettings");
        }

        public StringPrefEditorField<PreferencesEditor_> glbId() {
            return stringField("glbId");
        }

        public StringPrefEditorField<PreferencesEditor_> slugs() {
            return stringField("slugs");
        }

        public StringPrefEditorField<PreferencesEditor_> warnToMountTeam() {
            return stringField("warnToMountTeam");
        }

        /**
         * Writes the key that the reader lastNotificationUnreadCount reads with its default of 0.
         */
        public IntPrefEditorField<PreferencesEditor_> lastNotificationUnreadCount() {
            return intField("lastNotificationUnreadCount");
        }

    }

}
