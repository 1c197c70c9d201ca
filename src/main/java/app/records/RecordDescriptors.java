package app.records;

import o4.g1_2;
import o4.n3_2;

/**
 * Descriptors and field accessor tables of Header and PageMessage.
 */
public final class RecordDescriptors {
    public static final g1_2 headerDescriptor = new g1_2();
    public static final g1_2 footerDescriptor = new g1_2();
    public static final n3_2 headerTable = new n3_2(headerDescriptor);
    public static final n3_2 footerTable = new n3_2(footerDescriptor);
}
