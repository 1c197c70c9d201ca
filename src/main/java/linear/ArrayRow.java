/*
 * Stores one sparse row of float coefficients, keyed by solver variable id, as a singly linked
 * list threaded through three parallel arrays. variables holds ids, values holds coefficients and
 * nextIndices holds the next slot or -1. head starts the list, tail and tailFull choose the slot
 * for the next insertion, and capacity doubles when no slot is free. add, put and remove keep each
 * variable's usageCount and its membership in the owning equation in step with the list.
 */
package linear;

import java.util.Arrays;

public final class ArrayRow {

    /**
     * Number of linked entries; every walk stops after size steps.
     */
    public int size  = 0;
    public int       head       = -1;
    /**
     * While tailFull is false, this is the last slot handed out; once the arrays fill, it names a
     * slot to try reusing instead.
     */
    public int       tail       = -1;
    public int       capacity   = 8;
    public int[]     variables  = new int[capacity];
    public int[]     nextIndices = new int[capacity];
    public float[]   values     = new float[capacity];
    public boolean    tailFull   = false;
    /**
     * Maps stored ids back to SolverVariable objects in clear, getVariable and toString.
     */
    public final VariablePool cache;

    public final LinearEquation system;

    public ArrayRow(LinearEquation equation, VariablePool cache) {
        this.system = equation;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient, treating anything within 0.001 of zero as zero. A
     * tiny value is ignored, and a sum that lands near zero unlinks the entry: adding 0.5 and then
     * -0.5 for x takes x out and undoes its usageCount. A new variable goes after the last visited
     * entry with a smaller id, so a list already in ascending id order stays that way.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromRow) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(this.system);
            size++;
            if (!tailFull) {
                tail++;
                if (tail >= variables.length) {
                    tailFull = true;
                    tail = variables.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int i = 0;
        while (current != -1 && i < size) {
            if (variables[current] == variable.id) {
                values[current] += value;
                if (values[current] > -0.001f && values[current] < 0.001f) {
                    values[current] = 0;
                } else {
                    return;
                }
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromRow) {
                    variable.removeFromRow(this.system);
                }
                if (tailFull) {
                    tail = current;
                }
                variable.usageCount--;
                size--;
                return;
            }
            // previous ends as the last visited entry with a smaller id, which is where a new
            // entry is linked in.
            if (variables[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            i++;
        }

        // Picks the slot for the new entry. While slots remain unused it takes the one after tail.
        // When the arrays are full it takes tail if remove marked it -1. Otherwise it takes the
        // first -1 slot, searched only when size is below the array length.
        int tail_;
        if (!tailFull) {
            tail_ = tail + 1;
        } else {
            tail_ = tail;
            if (variables[tail] != -1) {
                tail_ = variables.length;
            }
        }
        if (tail_ >= variables.length && size < variables.length) {
            for (int j = 0; j < variables.length; j++) {
                if (variables[j] == -1) {
                    tail_ = j;
                    break;
                }
            }
        }
        // No free slot: double capacity, copy all three arrays and use the first new slot. From
        // capacity 8 the arrays grow to 16, the entry lands in slot 8, and tail goes from 7 to 8
        // below.
        if (tail_ >= variables.length) {
            tail_ = variables.length;
            capacity *= 2;
            tailFull = false;
            tail = tail_ - 1;
            values = Arrays.copyOf(values, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variables[tail_] = variable.id;
        values[tail_] = value;
        if (previous != -1) {
            nextIndices[tail_] = nextIndices[previous];
            nextIndices[previous] = tail_;
        } else {
            nextIndices[tail_] = head;
            head = tail_;
        }
        variable.usageCount++;
        variable.addToRow(this.system);
        size++;
        if (!tailFull) {
            tail++;
        }
        // Once tail passes the last slot, stop advancing it and switch to reuse mode.
        if (tail >= variables.length) {
            tailFull = true;
            tail = variables.length - 1;
        }
    }

    /**
     * Tells each listed variable it has left this equation and resets the list; the array contents
     * stay and are overwritten by later inserts.
     */
    public final void clear() {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            SolverVariable variable = cache.variables[variables[current]];
            if (variable != null) {
                variable.removeFromRow(this.system);
            }
            current = nextIndices[current];
            i++;
        }
        head = -1;
        tail = -1;
        tailFull = false;
        size = 0;
    }

    /**
     * Returns 0 when the variable is absent, which looks the same as a stored zero.
     */
    public final float get(SolverVariable variable) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (variables[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
            i++;
        }
        return 0;
    }

    public final int getSize() {
        return size;
    }

    /**
     * Walks from head on every call, so looping over all indices costs time quadratic in size;
     * returns null past the end.
     */
    public final SolverVariable getVariable(int index) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (i == index) {
                return cache.variables[variables[current]];
            }
            current = nextIndices[current];
            i++;
        }
        return null;
    }

    public final float getValueAt(int index) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (i == index) {
                return values[current];
            }
            current = nextIndices[current];
            i++;
        }
        return 0;
    }

    /**
     * Sets the coefficient instead of adding to it. Zero removes the entry, and an existing entry
     * is overwritten without touching usageCount. A new variable is inserted with the same slot
     * choice and ordering as add. No 0.001 threshold applies here, so 0.0005 is stored.
     */
    public final void put(SolverVariable solverVariable, float value) {
        if (value == 0) {
            remove(solverVariable, true);
            return;
        }

        final LinearEquation equation = this.system;
        int current = head;

        if (current == -1) {
            head = 0;
            values[head] = value;
            variables[head] = solverVariable.id;
            nextIndices[this.head] = -1;
            solverVariable.usageCount++;
            solverVariable.addToRow(equation);
            size++;
            if (!tailFull) {
                tail++;
                if (tail >= variables.length) {
                    tailFull = true;
                    tail = variables.length - 1;
                }
            }
        } else {
            int previous = -1;
            int i = 0;

            while (current != -1 && i < size) {
                if (variables[current] == solverVariable.id) {
                    values[current] = value;
                    return;
                }
                if (variables[current] < solverVariable.id) {
                    previous = current;
                }
                current = nextIndices[current];
                i++;
            }

            int tail_;

            if (!tailFull) {
                tail_ = tail + 1;
            } else {
                tail_ = tail;
                if (variables[tail] != -1) {
                    tail_ = variables.length;
                }
            }

            if (tail_ >= variables.length && size < variables.length) {
                int j = 0;
                for (; j < variables.length; j++) {
                    if (variables[j] == -1) {
                        tail_ = j;
                        break;
                    }
                }
            }

            if (tail_ >= variables.length) {
                tail_ = variables.length;
                capacity *= 2;
                tailFull = false;
                tail = tail_ - 1;

                values = Arrays.copyOf(values, capacity);
                variables = Arrays.copyOf(variables, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }

            variables[tail_] = solverVariable.id;
            values[tail_] = value;

            if (previous != -1) {
                nextIndices[tail_] = nextIndices[previous];
                nextIndices[previous] = tail_;
            } else {
                nextIndices[tail_] = head;
                head = tail_;
            }

            solverVariable.usageCount++;
            solverVariable.addToRow(equation);

            size++;

            if (!tailFull) {
                tail++;
            }

            // A list as long as the arrays also switches to reuse mode.
            if (size >= variables.length) {
                tailFull = true;
            }

            if (tail >= variables.length) {
                tailFull = true;
                tail = variables.length - 1;
            }
        }
    }

    /**
     * Unlinks the variable and returns its coefficient, or 0 when it is absent. The slot is marked
     * -1 so the slot search in add and put can take it, and when the arrays are full tail points
     * at it. usageCount drops whether or not removeFromDefinition is set.
     */
    public final float remove(SolverVariable v, boolean removeFromDefinition) {
        int current = head;
        int previous = -1;

        int i = 0;
        while (current != -1 && i < size) {
            if (variables[current] == v.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    v.removeFromRow(this.system);
                }
                v.usageCount--;
                size--;
                variables[current] = -1;
                if (tailFull) {
                    tail = current;
                }
                return values[current];
            }
            previous = current;
            current = nextIndices[current];
            i++;
        }
        return 0f;
    }

    @Override
    public final String toString() {
        String result = "";
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            result += " -> ";
            result += values[current] + " : ";
            result += cache.variables[variables[current]];
            current = nextIndices[current];
            i++;
        }
        return result;
    }
}
