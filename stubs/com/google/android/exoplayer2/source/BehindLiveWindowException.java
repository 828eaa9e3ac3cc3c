// Stand-in for ExoPlayer's error of a live position that fell behind the stream's window.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
