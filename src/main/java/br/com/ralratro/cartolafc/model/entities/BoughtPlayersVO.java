/*
 * Wraps a single HashMap with untyped keys and values behind a getter and a setter.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;
import java.util.HashMap;

public class BoughtPlayersVO implements Serializable {

    private HashMap<Object, Object> boughtPlayer;

    public BoughtPlayersVO() {

    }

    public BoughtPlayersVO(HashMap<Object, Object> boughtPlayer) {
        this.boughtPlayer = boughtPlayer;
    }

    /**
     * Returns the stored map itself, so changes made through the returned map affect this object.
     */
    public HashMap<Object, Object> getBoughtPlayer() {
        return boughtPlayer;
    }

    public void setBoughtPlayer(HashMap<Object, Object> boughtPlayer) {
        this.boughtPlayer = boughtPlayer;
    }

}
