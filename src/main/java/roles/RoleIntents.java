/*
 * Builds the system intent that asks the user to make this app the default SMS app.
 */
package roles;

import android.app.role.RoleManager;
import android.content.Intent;

public final class RoleIntents {
    private RoleIntents() {
    }

    public static Intent createRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
    }
}
