package br.com.ralratro.cartolafc.model.event;

/**
 * The new league's name or description failed validation; each holds its error text, or null.
 */
public class InvalidFieldsNewLeague {

    private String errorName;
    private String errorDescription;

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
