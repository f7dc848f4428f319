/*
 * The last step of a PermissionHelper request. The granted list keeps the order in which the
 * permissions were given.
 */
package com.lansator.utils.permission;

import java.util.List;

/**
 * The end of a permission request: the permissions held and whether all asked for are held.
 */
public interface PermissionCallback {
    void onResult(List<String> grantedPermissions, boolean isAllGranted);
}
