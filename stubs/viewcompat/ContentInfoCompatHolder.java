// Stands for androidx.core's ContentInfoCompat: wraps its Compat implementation.
package viewcompat;

public final class ContentInfoCompatHolder {
    public final ContentInfoCompatSpec compat;

    public ContentInfoCompatHolder(ContentInfoCompatSpec compat) {
        this.compat = compat;
    }
}
