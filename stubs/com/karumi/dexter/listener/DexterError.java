// Stand-in for Dexter's error kinds.
package com.karumi.dexter.listener;

public enum DexterError {
    NO_PERMISSIONS_REQUESTED
}
