/*
 * Holds two object pools and an array mapping variable ids to SolverVariable objects.
 */
package linear;

import pools.ObjectPool;

public class VariablePool {

    public final ObjectPool rowCache = new ObjectPool();

    public final ObjectPool variableCache = new ObjectPool();

    public SolverVariable[] variables = new SolverVariable[32];

    public VariablePool() {
    }
}
