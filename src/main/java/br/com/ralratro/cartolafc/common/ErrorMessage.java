package br.com.ralratro.cartolafc.common;

/**
 * Messages the older domain services report with their generic error events.
 */
public enum ErrorMessage {

    UPDATE_TEAM_ERROR("Não foi possível atualizar o seu time. Tente novamente.");

    private final String value;

    ErrorMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
