package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;

/**
 * A row under one entry of the season-end screen; its type picks the row layout.
 */
public class EndGameChildVO implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
