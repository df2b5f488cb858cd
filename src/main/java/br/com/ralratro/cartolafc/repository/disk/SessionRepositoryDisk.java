/*
 * Contract for session data kept on disk: the GLBID text with a validity check, the numeric user
 * id and the user e-mail, each of which can be cleared.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.support.annotation.NonNull;

public interface SessionRepositoryDisk {
    void saveGlbId(String glbId);

    String recoverGlbId();

    void clearGLBID();

    boolean isValidGlbId();

    void saveUserId(long userId);

    long getUserId();

    void clearUserId();

    void saveUserEmail(@NonNull String userEmail);

    void clearUserEmail();

}
