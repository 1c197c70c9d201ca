// Stand-in for the colour picker's OnColorSelectedListener.
package t5;

public interface h_2 {
    void d(int color);
}
