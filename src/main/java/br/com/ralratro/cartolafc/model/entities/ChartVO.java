/*
 * Describes one chart point with an x value, a y value and a description, all fixed at
 * construction because the class has no setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.os.Parcel;

import java.io.Serializable;

public class ChartVO implements Serializable {

    private float abscissaValue; // Valor no eixo x
    private float ordinateValue; // Valor no eixo y
    private String description;

    public ChartVO(float abscissaValue, float ordinateValue, String description) {
        this.abscissaValue = abscissaValue;
        this.ordinateValue = ordinateValue;
        this.description = description;
    }

    /**
     * Reads two floats and then a string, in that order. Whatever wrote the Parcel must use the
     * same order, or x, y and description come out mixed up.
     */
    protected ChartVO(Parcel in) {
        abscissaValue = in.readFloat();
        ordinateValue = in.readFloat();
        description = in.readString();
    }

    public float getAbscissaValue() {
        return abscissaValue;
    }

    public float getOrdinateValue() {
        return ordinateValue;
    }

    public String getDescription() {
        return description;
    }
}
