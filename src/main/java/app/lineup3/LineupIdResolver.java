/*
 * Works out which athlete ID counts as captain after substitutions. It takes the switched-in
 * athlete if the captain was switched out, and otherwise keeps the lineup's captain ID, with 0
 * when there is none.
 */
package app.lineup3;

import substitution.Substitution;
import substitution.SwitchedAthlete;

import com.selvoro.cartolafc.lineup.repository.LineUpOutput;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LineupIdResolver {
    @NotNull public static final LineupIdResolver instance = new LineupIdResolver();

    public static int findSelectedValue(@NotNull LineUpOutput lineUp, @NotNull List substitutions) {
        // The list is raw, so every element is cast to Substitution; an element of any other type
        // throws ClassCastException.
        Iterator iterator = ((Iterable)substitutions).iterator();

        Object found;
        while(true) {
            if(iterator.hasNext()) {
                Object element = iterator.next();
                Substitution substitution = (Substitution)element;
                int switchedOutId = substitution.getSwitchedOut().getId();
                Integer captainId = lineUp.getCaptainId();
                // When the captain ID is null, no substitution matches, so the loop runs to the
                // end.
                if(captainId == null || switchedOutId != captainId.intValue()) {
                    continue;
                }

                // Only the first substitution whose switched-out ID matches the captain is used.
                found = element;
                break;
            }

            found = null;
            break;
        }

        Substitution captainSubstitution = (Substitution)found;
        if(captainSubstitution != null) {
            SwitchedAthlete switchedAthlete = captainSubstitution.getSwitchedIn();
            if(switchedAthlete != null) {
                // For example, with captain 7 and a substitution taking out 7 and bringing in 12,
                // the result is 12.
                return switchedAthlete.getId();
            }
        }

        Integer captainId = lineUp.getCaptainId();
        // This is reached when no match exists or the match has no switched-in athlete. The result
        // is the captain ID, or 0 if it is null.
        return captainId != null?captainId.intValue():0;
    }
}
