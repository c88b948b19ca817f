/*
 * Meeting record stored by LitePal that is also Serializable, so a whole instance can be passed as
 * an intent extra, as LogActivity.start does.
 */
package sdrw.cich.hxdwchy.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A meeting record: title, time and content.
 */
public class LogModel extends LitePalSupport implements Serializable {
    /**
     * LitePal fills this for stored rows; it is only read through getId.
     */
    private long id;
    private String title;
    private String time;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
