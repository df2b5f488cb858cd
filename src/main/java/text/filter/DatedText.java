/*
 * Holds a key, title, text and date, exposing only the text through getText.
 */
package text.filter;

import model.TextProvider;

import java.util.Date;

public final class DatedText implements TextProvider {

    public final String title;
    public final String key;
    public final String text;
    public final Date date;

    /**
     * The parameter order is key, then title, which differs from the field order, so callers must
     * pass key first.
     */
    public DatedText(String key, String title, String text, Date date) {
        this.title = title;
        this.key = key;
        this.text = text;
        this.date = date;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
