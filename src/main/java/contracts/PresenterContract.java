package contracts;

/**
 * A league screen's presenter, registered on the event bus while its screen shows.
 */
public interface PresenterContract {

    interface LeaguePresenter {
        void register();

        void unregister();
    }
}
