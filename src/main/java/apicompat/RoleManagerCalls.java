/*
 * Static wrappers that ask a RoleManager whether the SMS role exists on this device and whether
 * this app holds it.
 */
package apicompat;

import android.app.role.RoleManager;

public final class RoleManagerCalls {
    private RoleManagerCalls() {
    }

    public static boolean isSmsRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isSmsRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }
}
