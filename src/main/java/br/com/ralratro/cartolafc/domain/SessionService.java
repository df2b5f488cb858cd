package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

/**
 * Adds register and unregister through Bus.Bind. Results arrive as bus events.
 */
public interface SessionService
        extends Bus.Bind {
    void saveGlbId(String glbId);

    void saveUserEmail(String email);

    void saveUserId(long id);

    void clearGLBID();

    void clearUserEmail();

    void clearUserId();

    /**
     * Clears the stored session: the GLBID, the user's email and id.
     */
    void logout();

    void recoverApplicationVersionControl(int platormId);
}
