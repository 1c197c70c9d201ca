package app.base;

/** Holds one value. */
public class ValueHolder {
    public Object value;
}
