/*
 * Uses BaseQuickAdapter's no-list constructor, so rows come from data supplied later.
 */
package sdrw.cich.hxdwchy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.LogModel;

/**
 * Binds LogModel title and time strings to item_meet_hor.
 */
public class MeetHorAdapter extends BaseQuickAdapter<LogModel,BaseViewHolder> {
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM");
    SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
    SimpleDateFormat format3 = new SimpleDateFormat("dd");
    SimpleDateFormat format4 = new SimpleDateFormat("E");

    public MeetHorAdapter() {
        super(R.layout.item_meet_hor);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogModel log) {
        holder.setText(R.id.title, log.getTitle());
        // The time is shown exactly as LogModel returns it, and convert applies no formatting to
        // it.
        holder.setText(R.id.time, log.getTime());
    }
}
