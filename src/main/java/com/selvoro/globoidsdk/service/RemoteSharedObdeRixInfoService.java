package com.selvoro.globoidsdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.selvoro.globoidsdk.IRemoteSharedObdeRixInfoService;

/**
 * This app's side of the shared account store: values kept in its own shared preferences and
 * served through the binder to other apps.
 */
class RemoteSharedObdeRixInfoService extends IRemoteSharedObdeRixInfoService.Stub {

    private final SharedPreferences preferences;

    RemoteSharedObdeRixInfoService(Context context) {
        preferences = context.getSharedPreferences("globoid-shared-info", Context.MODE_PRIVATE);
    }

    @Override
    public int getPid() {
        return Process.myPid();
    }

    @Override
    public String get(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
