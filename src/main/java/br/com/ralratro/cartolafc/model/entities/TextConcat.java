/*
 * Returns a new builder holding before and then the four values; e.g. "R", 3, "/", 10, "" gives
 * "R3/10".
 */
package br.com.ralratro.cartolafc.model.entities;

public final class TextConcat {

    public static StringBuilder concat(String before, Integer middle, String inMiddle, Integer end, String after) {
        return new StringBuilder(before)
                .append(middle)
                .append(inMiddle)
                .append(end)
                .append(after);
    }
}
