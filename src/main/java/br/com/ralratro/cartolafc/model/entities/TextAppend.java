/*
 * Appends four values in order to the caller's builder; e.g. 3, "/", 10, "" adds "3/10".
 */
package br.com.ralratro.cartolafc.model.entities;

public final class TextAppend {

    public static void appendTo(StringBuilder sb, Integer middle, String inMiddle, Integer end, String after) {
        sb.append(middle)
                .append(inMiddle)
                .append(end)
                .append(after);
    }
}
