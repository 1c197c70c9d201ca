// Stands for androidx.core's AccessibilityViewCommand.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    /** The command's arguments (none are read here). */
    abstract class CommandArguments {
    }
}
