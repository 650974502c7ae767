// Small working replacement for the maker's permissions library, which no registry serves: hands
// the request on to pub.devrel EasyPermissions.
package com.tools.permissions.library;

import android.app.Activity;

/**
 * Runtime permission requests through pub.devrel EasyPermissions.
 */
public class DOPermissions {

    private static final DOPermissions INSTANCE = new DOPermissions();

    public static DOPermissions getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        pub.devrel.easypermissions.EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    /** Told which of the asked permissions were granted or denied. */
    public interface DOPermissionsCallbacks extends pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    }
}
