/*
 * Jackson reads a JSON object into this holder and keeps only its "version_code" value as an int,
 * dropping every other key. If the key is missing, getVersionCode returns 0.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AndroidVersionControlVO implements Serializable {

	@JsonProperty("version_code")
	private int versionCode;

	public AndroidVersionControlVO() {
	}

	public int getVersionCode() {
		return versionCode;
	}
}
