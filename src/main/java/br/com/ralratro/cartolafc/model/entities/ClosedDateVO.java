package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * When the market closes, as the timestamp the market status view counts down to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClosedDateVO implements Serializable {

    @JsonProperty("timestamp")
    private Long timeStamp;

    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;

    public ClosedDateVO() {
    }

    /**
     * The market status mappers build the closing moment from its parts and its timestamp.
     */
    public ClosedDateVO(int day, int month, int year, int hour, int minute, long timeStamp) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
        this.timeStamp = timeStamp;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }
}
