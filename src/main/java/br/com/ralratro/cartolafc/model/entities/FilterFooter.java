/*
 * Empty class with no fields or methods, usable only as a type.
 */
package br.com.ralratro.cartolafc.model.entities;

public class FilterFooter {

}
