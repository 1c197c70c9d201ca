/*
 * Static descriptor and accessor-table pairs, made once when the class loads. Each table is built
 * from the descriptor declared above it, so the descriptors are declared first and are initialised
 * first.
 */
package app.records;

import protobuf.Descriptors;
import protobuf.GeneratedMessage;

/**
 * Descriptors and field accessor tables of Header and PageMessage.
 */
public final class RecordDescriptors {
    public static final Descriptors.Descriptor headerDescriptor = new Descriptors.Descriptor();
    public static final Descriptors.Descriptor footerDescriptor = new Descriptors.Descriptor();
    public static final GeneratedMessage.FieldAccessorTable headerTable = new GeneratedMessage.FieldAccessorTable(headerDescriptor);
    public static final GeneratedMessage.FieldAccessorTable footerTable = new GeneratedMessage.FieldAccessorTable(footerDescriptor);
}
