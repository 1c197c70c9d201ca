/*
 * Holds a public array of ten integer resource identifiers, and the private constructor means the
 * class can't be instantiated.
 */
package app.res;

public final class ResourceIdTable {
    public static final int[] ids = {2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
            2130969553, 2130969554, 2130969555};

    private ResourceIdTable() {
    }
}
