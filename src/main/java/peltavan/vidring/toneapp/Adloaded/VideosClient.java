package peltavan.vidring.toneapp.Adloaded;

/**
 * Address of the download-count service. It points at this machine, where stubs/DownloadCountServer.java
 * answers; like Const, it holds its value only while the process lives.
 */
public class VideosClient {
    public static String BASE_URL = "http://localhost:8080/";
}
