/*
 * Serves files from one folder over HTTP on the loopback interface, at a port the system picks.
 * The static start method keeps a single server in the shared running field. It replaces that
 * server when the folder changes or the server has stopped, and returns the base URL. serve then
 * maps each request path onto that folder and answers 404 for anything that is not a file inside
 * it.
 */
package com.lorrovo.shirsat.Activities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local HTTP server that serves downloaded HTML content to the viewers' WebView. It listens on
 * the loopback address only and serves the files under its folder.
 */
public class AndroidWebServer extends NanoHTTPD {
    /**
     * The one server start hands out; it is shared by all callers and guarded by the class lock
     * that start holds.
     */
    private static AndroidWebServer running;
    private final File root;

    public AndroidWebServer(File root) {
        // Port 0 lets the system choose a free port, and getListeningPort reports that port once
        // the server has started.
        super("127.0.0.1", 0);
        this.root = root;
    }

    /** Starts the server for the folder, once; returns its base URL. */
    public static synchronized String start(File root) throws IOException {
        if (running == null || !running.root.equals(root) || !running.isAlive()) {
            if (running != null) {
                running.stop();
            }
            running = new AndroidWebServer(root);
            running.start();
        }
        return "http://127.0.0.1:" + running.getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            File file = new File(root, session.getUri()).getCanonicalFile();
            // Comparing canonical paths with the separator appended keeps a request such as
            // /../other, which resolves outside root, from being served. It also rejects root
            // itself; both cases fall through to 404.
            if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()), new FileInputStream(file), file.length());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }
}
