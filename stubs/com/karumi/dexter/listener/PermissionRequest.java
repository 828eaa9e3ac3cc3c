// Stand-in for Dexter's permission request (the stand-in never shows a rationale).
package com.karumi.dexter.listener;

public class PermissionRequest {
}
