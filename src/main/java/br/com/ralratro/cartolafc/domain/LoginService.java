/*
 * Contract for logging in and out through an Activity and for saving or clearing the GLBID, user
 * email and user id, with bus binding inherited.
 */
package br.com.ralratro.cartolafc.domain;

import android.app.Activity;

import br.com.ralratro.cartolafc.common.BusImpl;

public interface LoginService extends BusImpl.Bind {
    void performLogin(Activity activity);
    void performLogout(Activity activity);
    void clearGLBID();
    void saveGLBID(String glbid);
    void saveUserEmail(String email);
    void saveUserId(long userId);
    void clearUserEmail();
    void clearUserId();
    void checkAVC();
    void logout();

}
