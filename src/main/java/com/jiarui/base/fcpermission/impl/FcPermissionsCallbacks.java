package com.jiarui.base.fcpermission.impl;

import java.util.List;

/**
 * The answer to FcPermissions.requestPermissions, by request code.
 */
public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
