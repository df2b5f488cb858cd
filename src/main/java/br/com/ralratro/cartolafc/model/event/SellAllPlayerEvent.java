package br.com.ralratro.cartolafc.model.event;

/**
 * Evento da venda de todos os jogadores. Contem a mensagem a ser exibida e se o
 * botao de vender todos os jogadores deve ficar habilitado.
 *
 */
public class SellAllPlayerEvent {

    /**
     * Tells the listener whether the sell-all button stays enabled after the message is shown.
     */
    private boolean enableButtonSellAllPlayer;
    private String message;

    /**
     * Message comes first, then the button flag.
     */
    public SellAllPlayerEvent(final String message, boolean enableButtonSellAllPlayer) {
        this.message = message;
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnableButtonSellAllPlayer() {
        return enableButtonSellAllPlayer;
    }

    public void setEnableButtonSellAllPlayer(boolean enableButtonSellAllPlayer) {
        this.enableButtonSellAllPlayer = enableButtonSellAllPlayer;
    }
}
