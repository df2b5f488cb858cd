/*
 * Jackson-bound value holding one integer read from the JSON key version_code; any other keys in
 * the input are ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AVCAndroidVersionVO implements Serializable {

    @JsonProperty(value = "version_code")
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
