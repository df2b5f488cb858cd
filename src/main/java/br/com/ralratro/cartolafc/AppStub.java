/*
 * Empty final class with no members or behavior.
 */
package br.com.ralratro.cartolafc;

public final class AppStub {}
