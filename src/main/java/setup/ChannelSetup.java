package setup;

/**
 * Called before a notification channel is built. The channel's own settings are made by the
 * app.notification3 helpers that follow the call, so there is nothing left to prepare here.
 */
public final class ChannelSetup {
    public static void prepare() {
    }
}
