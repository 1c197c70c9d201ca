/*
 * Declares opening a page by index, which may throw TaskException.
 */
package app.records;

public interface PageSource {
    compat.MultiTypeHolder openPage(int pageIndex) throws app.tasks.TaskException;
}
