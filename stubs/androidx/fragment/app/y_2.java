// Stand-in for androidx.fragment.app.Fragment under its R8 name; Fragment does the work.
package androidx.fragment.app;

public class y_2 extends Fragment {
}
