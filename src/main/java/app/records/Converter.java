/*
 * Declares converting a RingtoneImportTask into an Output, either by filling a given one or by
 * returning one.
 */
package app.records;

import app.tasks.RingtoneImportTask;

public interface Converter {
    void convertInto(RingtoneImportTask importTask, Output output);
    Output convert(RingtoneImportTask importTask);
}
