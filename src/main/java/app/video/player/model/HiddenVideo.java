package app.video.player.model;

/**
 * Record of a video moved into the private folder: its file name and the folder it came from. The
 * list of these is stored as JSON under PrefsHelper.getHiddenVideos().
 */
public class HiddenVideo {
    public String name;
    public String folderPath;

    /**
     * The folder comes first here, then the name, which is the reverse of the field order.
     */
    public HiddenVideo(String folderPath, String name) {
        this.folderPath = folderPath;
        this.name = name;
    }
}
