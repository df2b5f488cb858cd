package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;

/**
 * One line of an athlete's scout breakdown: how many times a stat happened, its description and the
 * points it gave.
 */
public class ChildScoutVO implements Serializable {

    private final int quantity;
    private final String description;
    private final float value;

    public ChildScoutVO(int quantity, String description, float value) {
        this.quantity = quantity;
        this.description = description;
        this.value = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public float getValue() {
        return value;
    }
}
