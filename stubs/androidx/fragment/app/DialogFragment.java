// Stand-in for androidx.fragment.app.DialogFragment under its readable name; t_2 does the work.
package androidx.fragment.app;

public class DialogFragment extends t_2 {
}
