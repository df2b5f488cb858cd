/*
 * Groups athlete comparisons under a section title so the comparison screen can list them section
 * by section. One constructor takes the title text directly. The other resolves an Android string
 * resource through the application instance at construction time, so the title is fixed in the
 * locale active then. That constructor can only run once the application instance exists.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.support.annotation.StringRes;

import br.com.ralratro.cartolafc.ElravexApplication_;

import java.io.Serializable;
import java.util.List;

public class SectionComparisonsVO implements Serializable {

    private static final long serialVersionUID = -5874851300818309278L;

    private String sectionTitle;
    /**
     * Set only by the resource-based constructor; it stays 0 when the text constructor is used.
     */
    private int playerQuantity;

    private List<AthletesComparisonVO> athletesComparisonVOs;



    public SectionComparisonsVO(String sectionTitle, List<AthletesComparisonVO> athletesComparisonVOs) {
        this.sectionTitle = sectionTitle;
        this.athletesComparisonVOs = athletesComparisonVOs;
    }

    public SectionComparisonsVO(@StringRes int sectionTitle, int playerQuantity, List<AthletesComparisonVO> athletesComparisonVOs) {
        // getString resolves the resource once, so later language changes do not update this
        // title.
        this.sectionTitle = ElravexApplication_.getInstance().getString(sectionTitle);
        this.playerQuantity = playerQuantity;
        this.athletesComparisonVOs = athletesComparisonVOs;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<AthletesComparisonVO> getAthletesComparisonVOs() {
        return athletesComparisonVOs;
    }

    public void setAthletesComparisonVOs(List<AthletesComparisonVO> athletesComparisonVOs) {
        this.athletesComparisonVOs = athletesComparisonVOs;
    }
}
