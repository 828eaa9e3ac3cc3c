// Stand-in for Dexter's report: the permissions held and those not held.
package com.karumi.dexter;

import java.util.List;

public class MultiplePermissionsReport {
    private final List<String> granted;
    private final List<String> denied;

    MultiplePermissionsReport(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    // The stand-in never asks, so no permission is ever denied for good.
    public boolean isAnyPermissionPermanentlyDenied() {
        return false;
    }
}
