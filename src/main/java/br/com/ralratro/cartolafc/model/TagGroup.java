/*
 * Two shared string constants that are implicitly public, static and final as interface fields.
 */
package br.com.ralratro.cartolafc.model;

public interface TagGroup {
    String ELRAVEX_USER = "elravex_usuario";
    String NOTIFICATIONS = "notificacoes";
}
