package sdrw.cich.hxdwchy.entity;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * One row per day (date yyyy/MM/dd); the flags say which kinds of notes that day has:
 * sx handwritten notes, ly recordings, other a third kind no screen sets yet.
 */
public class DateModel extends LitePalSupport {
    private long id;
    private String date;
    private int sx;
    private int ly;
    private int other;

    /**
     * LitePal needs a no-argument constructor to build rows read from the database.
     */
    public DateModel() {
    }

    /**
     * The flags are 0 or 1 as the screens use them, e.g. PaintActivity creates a day as (date, 1,
     * 0, 0).
     */
    public DateModel(String date, int sx, int ly, int other) {
        this.date = date;
        this.sx = sx;
        this.ly = ly;
        this.other = other;
    }

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setSx(int sx) {
        this.sx = sx;
    }

    public void setLy(int ly) {
        this.ly = ly;
    }

    // this day's rows, as an ArrayList in stored order
    public List<LybjModel> getLybjModelList() {
        // Rows match on the exact date string, so both sides must use yyyy/MM/dd.
        return LitePal.where("date = ?", date).find(LybjModel.class);
    }

    public List<SxbjModel> getSxbjModelList() {
        return LitePal.where("date = ?", date).find(SxbjModel.class);
    }
}
