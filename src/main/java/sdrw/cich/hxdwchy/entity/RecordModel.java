/*
 * Immutable holder of seven display strings for one meeting entry; the constructor fixes them in
 * the order title, place, dateLunar, timeToday, man, time, content, and the getters only return
 * them, so a changed entry needs a new instance.
 */
package sdrw.cich.hxdwchy.entity;

/**
 * A meeting entry as RecordAdapter shows it.
 */
public class RecordModel {
    private final String title, place, dateLunar, timeToday, man, time, content;

    /**
     * Arguments are stored as given, null included, with no checks.
     */
    public RecordModel(String title, String place, String dateLunar, String timeToday,
                       String man, String time, String content) {
        this.title = title;
        this.place = place;
        this.dateLunar = dateLunar;
        this.timeToday = timeToday;
        this.man = man;
        this.time = time;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    public String getDateLunar() {
        return dateLunar;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public String getMan() {
        return man;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
