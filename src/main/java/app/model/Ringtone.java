package app.model;

import java.io.Serializable;

/**
 * One raw audio resource in the list. The file name is also the key of its favourite state in
 * "ringtones_pref"; the display name comes from the raw "ringtones" list.
 */
public class Ringtone implements Serializable {
    private String name;
    private String fileName;
    private int rawResId;
    private boolean favorite;
    private boolean playing;

    public String getName() {
        return name;
    }

    /**
     * Alias of getName: the same field, under the name some callers read.
     */
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Alias of getFileName, and the key of the favourite state, such as "red_alert.mp3".
     */
    public String getKey() {
        return fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Alias of getRawResId: the same raw resource id.
     */
    public int getAudio() {
        return rawResId;
    }

    public int getRawResId() {
        return rawResId;
    }

    public void setRawResId(int rawResId) {
        this.rawResId = rawResId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
