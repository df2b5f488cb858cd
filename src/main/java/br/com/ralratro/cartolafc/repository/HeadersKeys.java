/*
 * Names of HTTP request headers, kept as shared constants so every caller uses the exact same
 * strings.
 */
package br.com.ralratro.cartolafc.repository;

public interface HeadersKeys {
    String COOKIE = "Cookie";
    String X_GLB_APP = "X-GLB-APP";
    String X_GLB_TOKEN = "X-GLB-Token";
    String X_APP_VERSION = "X-APP-Version";
    String X_APP_PLATFORM = "X-APP-Plataform";
}
