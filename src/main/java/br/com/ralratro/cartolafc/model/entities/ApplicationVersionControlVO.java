/*
 * Jackson reads a JSON object into this holder and binds its "android" member to an
 * AndroidVersionControlVO, ignoring all other keys. When "android" is absent,
 * getAndroidVersionControlVO returns null, so callers must check before reading the version code.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationVersionControlVO implements Serializable {

	@JsonProperty("android")
	private AndroidVersionControlVO androidVersionControlVO;

	public ApplicationVersionControlVO() {
	}

	public AndroidVersionControlVO getAndroidVersionControlVO() {
		return androidVersionControlVO;
	}
}
