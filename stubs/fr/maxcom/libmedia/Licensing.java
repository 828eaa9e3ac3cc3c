// Stand-in for libmedia's licensing call (a media library, not to be had here): the media code it
// would unlock is not part of this build, so there is nothing to allow.
package fr.maxcom.libmedia;

import android.content.Context;

public class Licensing {

    public static void allow(Context context) {
    }
}
