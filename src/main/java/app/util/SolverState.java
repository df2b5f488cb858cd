/*
 * Mutable holder for two raw ObjectStack fields and an array of ConstraintLayout solver variables.
 */
package app.util;

import androidx.constraintlayout.core.SolverVariable;

public final class SolverState {
    public ObjectStack head;
    public ObjectStack tail;
    public SolverVariable[] variables;
}
