/*
 * Mutable pair of editorial items, previous and current, both null until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;

public final class EditorialPair {

    public EditorialVO previous;
    public EditorialVO current;

}
