package presentation;

/**
 * Receives the number of turns (rounds) chosen for a round-robin league; IntCallbackImpl keeps it
 * as live data.
 */
public interface RoundLoader {

    void onIntChanged(int totalRound);
}
