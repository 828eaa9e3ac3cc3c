// Stand-in for ExoPlayer's TransferListener: told of a data source's transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
