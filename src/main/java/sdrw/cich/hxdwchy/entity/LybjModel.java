/*
 * Recording row stored by LitePal. RecordActivity uses its id to delete it, its path to play,
 * share and remove the file, and its name when renaming.
 */
package sdrw.cich.hxdwchy.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A sound recording: file name, path, day (yyyy/MM/dd) and time (dataX, HH:mm).
 */
public class LybjModel extends LitePalSupport {
    private long id;
    private String name;
    private String path;
    /**
     * Uses the same yyyy/MM/dd form as DateModel.date, which getLybjModelList matches rows on.
     */
    private String date;
    private String dataX;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDataX(String dataX) {
        this.dataX = dataX;
    }
}
