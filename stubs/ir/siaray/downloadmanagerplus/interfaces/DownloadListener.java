// Stand-in for DownloadManagerPlus's DownloadListener (an AAR not to be had here): the type that
// NewContentDao keeps; nothing in the project calls it.
package ir.siaray.downloadmanagerplus.interfaces;

public interface DownloadListener {
}
