/*
 * Gives Jackson the full generic type, a list of MyTeamVO, to deserialize into.
 */
package allerel;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class FriendsTypeReference extends TypeReference<ArrayList<MyTeamVO>> { }
