/*
 * Hook that PermissionHelper calls before its denied toast. alwaysDenied is true when the system
 * would show no rationale for at least one refused permission.
 */
package com.lansator.utils.permission;

import java.util.List;

/**
 * Told of refused permissions; returns true when it has dealt with them, so the request's denied
 * message is not shown.
 */
public interface PermissionDeniedCallback {
    boolean onDenied(List<String> deniedPermissions, boolean alwaysDenied);
}
