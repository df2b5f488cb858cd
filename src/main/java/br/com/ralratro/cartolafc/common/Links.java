package br.com.ralratro.cartolafc.common;

/**
 * Addresses that the older screens open in the browser.
 */
public final class Links {

    /** The game's news page, the same address that the older home screen's news item opens. */
    public static final String NEWS = "http://news.example/fantasy/?utm_source=app&utm_medium=app&utm_term=noticias";

    private Links() {
    }
}
