// Stand-in for the download library's file record used by the Huan plugin framework (not served by any registry).
package download.core.task.model;

import java.io.File;

public class DownloadFile {
    private final String url;
    private final int id;
    private String fileName;
    private File file;

    public DownloadFile(String url, int id) {
        this.url = url;
        this.id = id;
    }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
}
