/*
 * Jackson-bound holder for a nested Android version object and a dashboard flag, with unknown JSON
 * keys ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AVCVersionsVO implements Serializable {

    @JsonProperty(value = "android")
    private AVCAndroidVersionVO androidVersionVO;
    /**
     * This field has no annotation, so it is reached through isDashboard and setDashboard, and
     * callers can overwrite it after parsing.
     */
    private boolean dashboard;

    public AVCAndroidVersionVO getAndroidVersionVO() {
        return androidVersionVO;
    }

    public boolean isDashboard() {
        return dashboard;
    }

    public void setDashboard(boolean dashboard) {
        this.dashboard = dashboard;
    }
}
