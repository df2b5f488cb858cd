package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que é acionado para que as telas atualizem as rodadas
 */
public class NumberOfRoundsEvent {
    /**
     * Set once by the constructor; there is no setter to change it.
     */
    private int numberOfRounds;

    public NumberOfRoundsEvent(int numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
    }

    public int getNumberOfRounds() {
        return numberOfRounds;
    }
}
