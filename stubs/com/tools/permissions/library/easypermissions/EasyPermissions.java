// Small working replacement for the maker's permissions library, which no registry serves: hands
// on to pub.devrel EasyPermissions.
package com.tools.permissions.library.easypermissions;

import android.content.Context;

/**
 * Permission checks and result dispatch through pub.devrel EasyPermissions.
 */
public class EasyPermissions {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return pub.devrel.easypermissions.EasyPermissions.hasPermissions(context, perms);
    }
}
