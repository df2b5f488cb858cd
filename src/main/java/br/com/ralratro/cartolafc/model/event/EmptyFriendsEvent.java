package br.com.ralratro.cartolafc.model.event;

/**
 * Event que é chamado quando na tela da busca, não retornou nenhum item
 */
public class EmptyFriendsEvent {
    /**
     * Set once in the constructor; there is no setter to change it.
     */
    private boolean isPro;

    public EmptyFriendsEvent(boolean isPro) {
        this.isPro = isPro;
    }

    public boolean isPro() {
        return isPro;
    }
}
