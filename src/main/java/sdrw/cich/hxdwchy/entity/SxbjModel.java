/*
 * Persisted note row: extending LitePalSupport gives it save() and lets LitePal queries load it,
 * and Serializable lets it be put in an Intent extra. Fields are plain accessors; id has only a
 * getter, date carries the day and dateX the time.
 */
package sdrw.cich.hxdwchy.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A handwritten note: the PNG's path, its title, the day (yyyy/MM/dd) and time (HH:mm).
 */
public class SxbjModel extends LitePalSupport implements Serializable {
    private long id;
    private String path;
    private String title;
    private String date;
    private String dateX;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateX() {
        return dateX;
    }

    public void setDateX(String dateX) {
        this.dateX = dateX;
    }
}
