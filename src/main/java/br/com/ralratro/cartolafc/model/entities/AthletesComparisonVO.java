/*
 * Holds one row of an athlete comparison list. A row is either data, carrying one or two AthleteVO
 * references, or a heading built from title and type. The static ints are the values expected in
 * type.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AthletesComparisonVO implements Serializable {

    /**
     * ITEM and POSITION are distinct values that callers compare against getType; their numbers
     * carry no meaning here beyond being different.
     */
    public static final int ITEM = 2020;
    public static final int POSITION = 1010;

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing can read it
     * through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private AthleteVO athleteVO;
    private AthleteVO otherAthleteVO;

    private int title;
    private int type;

    public AthletesComparisonVO() {

    }

    /**
     * Fills only the first athlete; otherAthleteVO stays null until setOtherAthleteVO is called.
     */
    public AthletesComparisonVO(AthleteVO athleteVO) {
        this.athleteVO = athleteVO;
    }

    /**
     * Heading rows leave both athlete references null, and data rows leave title and type at 0.
     */
    public AthletesComparisonVO(int title, int type) {
        this.title = title;
        this.type = type;
    }

    public AthleteVO getAthleteVO() {
        return athleteVO;
    }

    public void setAthleteVO(AthleteVO athleteVO) {
        this.athleteVO = athleteVO;
    }

    public AthleteVO getOtherAthleteVO() {
        return otherAthleteVO;
    }

    public void setOtherAthleteVO(AthleteVO otherAthleteVO) {
        this.otherAthleteVO = otherAthleteVO;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
