// Stand-in for ExoPlayer's HTTP data source: reads a URL with HttpURLConnection.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSource implements DataSource {
    private Uri uri;
    private HttpURLConnection connection;
    private InputStream in;

    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new DefaultHttpDataSource();
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // Any code but 200 fails here, 206 too, while ExoPlayer's source accepts the whole 2xx
        // range and throws InvalidResponseCodeException for the rest.
        if (connection.getResponseCode() != 200) {
            throw new IOException("Response code " + connection.getResponseCode() + " for " + uri);
        }
        in = connection.getInputStream();
        return connection.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return in.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
