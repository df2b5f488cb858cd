/*
 * Event object holding one CustomErrorType, set only through the setter; after default
 * construction it starts null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.CustomErrorType;

public class LogoutFailureEvent {

	private CustomErrorType customErrorType;

	public CustomErrorType getCustomErrorType() {
		return customErrorType;
	}

	public void setCustomErrorType(CustomErrorType customErrorType) {
		this.customErrorType = customErrorType;
	}
}
