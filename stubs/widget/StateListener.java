// Stands for a pager/scroll state listener (data, index and scroll changes).
package widget;

public interface StateListener {
    void onDataChanged(int index);

    void onIndexChanged(int index);

    void onScrollEvent(int index, float offset);
}
