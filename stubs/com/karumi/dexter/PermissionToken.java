// Stand-in for Dexter's token: lets a request go on after a rationale.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
