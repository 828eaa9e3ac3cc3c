// Stand-in for DownloadManagerPlus's DownloadItem (an AAR not to be had here): the title, uri and
// token of one download.
package ir.siaray.downloadmanagerplus.model;

public class DownloadItem {
    private String title;
    private String uri;
    private String token;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
