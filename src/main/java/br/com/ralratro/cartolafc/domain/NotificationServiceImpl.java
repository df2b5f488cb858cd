package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

/**
 * The home screen's notification service. It posts and receives no bus events of its own, so
 * registering binds nothing; the home presenter registers and unregisters it with its screen.
 */
public class NotificationServiceImpl implements Bus.Bind {

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }
}
