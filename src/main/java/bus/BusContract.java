package bus;

/**
 * What a league screen's presenter does with the event bus.
 */
public interface BusContract {

    interface LeaguePresenter {
        void onStart();

        void unregister();
    }
}
