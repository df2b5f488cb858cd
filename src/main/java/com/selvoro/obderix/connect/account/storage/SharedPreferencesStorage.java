/*
 * Acts as the service-side stub of RemoteConnectInfoService and stores one string per scope in the
 * private "obderix-stored-info" preferences file. get returns the stored string, or null when the
 * scope has none. setValue writes a non-empty value under its scope; a null or empty value clears
 * every scope at once.
 */
package com.selvoro.obderix.connect.account.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.connect.ipc.RemoteConnectInfoService;

import org.jetbrains.annotations.NotNull;

/**
 * Persists values in shared preferences.
 */
public final class SharedPreferencesStorage extends RemoteConnectInfoService.Stub {
  @NotNull
  public final SharedPreferences preferences;

  public SharedPreferencesStorage(@NotNull Context context) {
    this.preferences = context.getSharedPreferences("obderix-stored-info", 0);
  }

  @Override
  public final String get(String scope) {
    return this.preferences.getString(scope, (String) null);
  }

  @Override
  public final void setValue(String scope, String value) {
    // An empty value wipes all stored entries
    if (value != null && value.length() != 0) {
      SharedPreferences.Editor editor = this.preferences.edit();
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // get right after sees the new value.
      editor.putString(scope, value).apply();
    } else {
      this.preferences.edit().clear().apply();
    }
  }
}
