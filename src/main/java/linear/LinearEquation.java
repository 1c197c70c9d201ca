/*
 * Represents one equation of the form variable = constant + sum of coefficient times variable,
 * with the sum held in an ArrayRow. The create-row methods and addError build constraint rows,
 * pickPivotCandidate chooses a variable to solve for, and setPivotVariable solves the row for it.
 * substituteVariable and substituteRow then remove solved variables, and set isSimple and the
 * system's changed flag when the row empties.
 */
package linear;

import java.util.ArrayList;

public class LinearEquation {

    public final ArrayList terms = new ArrayList<>();
    public SolverVariable variable = null;
    public float constant = 0;
    public boolean isSimple = false   ;
    public ArrayRow row;

    public LinearEquation() {
    }

    /**
     * Only this constructor creates row; the no-argument constructor leaves it null, so it must be
     * assigned before any method here reads it.
     */
    public LinearEquation(VariablePool cache) {
        this.row = new ArrayRow(this, cache);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && row.getSize() == 0;
    }

    public SolverVariable pickPivot(boolean[] mimic) {
        return pickPivotCandidate(mimic, null);
    }

    /**
     * Among entries with negative coefficients and type 3 or 4, returns the one with the most
     * negative coefficient. It skips ids flagged in mimic, which is indexed by id, and skips
     * exclude; it returns null if none qualify. With x at -2 (type 3), y at -5 (type 1) and z at
     * -1 (type 4), x wins because y's type rules it out.
     */
    public final SolverVariable pickPivotCandidate(boolean[] mimic, SolverVariable exclude) {
        int length = row.getSize();
        float currentMins = 0;
        SolverVariable currentMinVariable = null;
        for (int i = 0; i < length; i++) {
            float currentIndexVal = row.getValueAt(i);
            if (currentIndexVal < 0) {
                SolverVariable current = row.getVariable(i);
                if (mimic != null && mimic[current.id]) {
                    continue;
                }
                if (current == exclude) {
                    continue;
                }
                if (current.type == 3 || current.type == 4) {
                    if (currentIndexVal < currentMins) {
                        currentMins = currentIndexVal;
                        currentMinVariable = current;
                    }
                }
            }
        }
        return currentMinVariable;
    }

    /**
     * The old pivot re-enters the row with coefficient -1. The candidate's coefficient c is then
     * removed, and the constant and every coefficient are divided by -c. For 0 = 6 + 2x - 3y with
     * pivot y, c is -3, giving y = 2 + 0.667x.
     */
    public final void setPivotVariable(SolverVariable pivotCandidate) {
        if (variable != null) {
            row.put(variable, -1);
            variable.pivotIndex = -1;
            variable = null;
        }
        float index = row.remove(pivotCandidate, true) * -1;
        variable = pivotCandidate;
        if (index == 1) {
            return;
        }
        constant = constant / index;
        // divide every coefficient of the row by the pivot's coefficient
        int current = row.head;
        int i = 0;
        for (; current != -1 && i < row.size; current = row.nextIndices[current], i++) {
            row.values[current] /= index;
        }
    }

    /**
     * Folds a variable whose value is final into the constant: a coefficient of 2 with
     * computedValue 5 adds 10. Any other variable leaves the row untouched.
     */
    public final void substituteVariable(LinearSystem linearSystem, SolverVariable sV, boolean removeFromDefinition) {
        if (sV.isFinalValue) {
            final float variableValue = row.get(sV);
            constant = constant + variableValue * sV.computedValue;
            row.remove(sV, removeFromDefinition);
            if (removeFromDefinition) {
                sV.removeFromRow(this);
            }
            if (row.getSize() == 0) {
                isSimple = true;
                linearSystem.changed = true;
            }
        }
    }

    /**
     * Replaces remEquation's pivot with its definition. With 3y here and y = 4 + 2x, the 3y term
     * goes, 6x is added through add so near-zero sums cancel, and the constant grows by 12.
     */
    public void substituteRow(LinearSystem linearSystem, LinearEquation remEquation, boolean removeFromDefinition) {
        float value = row.get(remEquation.variable);
        row.remove(remEquation.variable, removeFromDefinition);

        ArrayRow remRow = remEquation.row;
        final int i = remRow.getSize();
        for (int j = 0; j < i; j++) {
            SolverVariable v = remRow.getVariable(j);
            final float val = remRow.get(v);
            row.add(v, val * value, removeFromDefinition);
        }

        constant += remEquation.constant * value;

        if (removeFromDefinition) {
            remEquation.variable.removeFromRow(this);
        }

        // Unlike substituteVariable, this requires the row to have its own pivot before it counts
        // as simple.
        if (variable != null && row.getSize() == 0) {
            isSimple = true;
            linearSystem.changed = true;
        }
    }

    /**
     * constant becomes the absolute value of value, and 0 leaves it unchanged. A negative value
     * flips all three signs: -5 gives constant 5 with A at 1 and slack and surplus at -1.
     */
    public final void createRowGreaterThan(SolverVariable A, SolverVariable slack, SolverVariable surplus, int value) {
        boolean pushToRight = false;
        if (value != 0) {
            if (value < 0) {
                value = -1 * value;
                pushToRight = true;
            }
            constant = value;
        }
        if (!pushToRight) {
            row.put(A, -1);
            row.put(slack, 1);
            row.put(surplus, 1);
        } else {
            row.put(A, 1);
            row.put(slack, -1);
            row.put(surplus, -1);
        }
    }

    /**
     * Same as createRowGreaterThan, except that surplus takes the opposite sign in both branches.
     */
    public final void createRowLowerThan(SolverVariable A, SolverVariable slack, SolverVariable surplus, int value) {
        boolean pushToRight = false;
        if (value != 0) {
            if (value < 0) {
                value = -1 * value;
                pushToRight = true;
            }
            constant = value;
        }
        if (!pushToRight) {
            row.put(A, -1);
            row.put(slack, 1);
            row.put(surplus, -1);
        } else {
            row.put(A, 1);
            row.put(slack, -1);
            row.put(surplus, 1);
        }

    }

    public final void addError(LinearSystem linearSystem, int strength) {
        SolverVariable v = linearSystem.createErrorVariable(strength);
        row.put(v, 1);
        v = linearSystem.createErrorVariable(strength);
        row.put(v, -1);
    }

    /**
     * Skips zero coefficients, omits factors of 1, and prints 0.0 when nothing follows the equals
     * sign.
     */
    @Override
    public String toString() {
        String str = "" + (variable == null ? "0" : "" + variable);
        str += " = ";
        boolean addedsomething = false;
        if (constant != 0) {
            str += constant;
            addedsomething = true;
        }

        final int count = row.getSize();

        for (int i = 0; i < count; i++) {
            final SolverVariable variable = row.getVariable(i);
            if (variable == null) {
                continue;
            }
            float amount = row.getValueAt(i);
            if (amount == 0) {
                continue;
            }
            String variableName = variable.toString();
            if (!addedsomething) {
                if (amount < 0) {
                    str += "- ";
                    amount = -1 * amount;
                }
            } else {
                if (amount > 0) {
                    str += " + ";
                } else {
                    str += " - ";
                    amount = -1 * amount;
                }
            }
            if (amount == 1) {
                str += variableName;
            } else {
                str += amount + " " + variableName;
            }
            addedsomething = true;
        }

        if (!addedsomething) {
            str += "0.0";
        }

        return str;
    }
}
