/*
 * Supplies an ObreLix value on demand through its single get method.
 */
package app.garnemex;

import br.com.ralratro.cartolafc.market.maintenance.obrelix.repository.ObreLix;

public interface ObreLixProvider {
    ObreLix get();
}
