/*
 * Copies seven RecordModel fields into the matching text views of item_record, one field per view.
 * The lunar date is shown after a fixed label and a space.
 */
package sdrw.cich.hxdwchy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.RecordModel;

public class RecordAdapter extends BaseQuickAdapter<RecordModel,BaseViewHolder> {
    public RecordAdapter() {
        // No list is given here, so rows appear only once data is set on the adapter.
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordModel recordModel) {
        holder.setText(R.id.title,recordModel.getTitle());
        holder.setText(R.id.place,recordModel.getPlace());
        holder.setText(R.id.dateLunar,"农历 "+recordModel.getDateLunar());
        holder.setText(R.id.today,recordModel.getTimeToday());
        holder.setText(R.id.man,recordModel.getMan());
        holder.setText(R.id.time,recordModel.getTime());
        holder.setText(R.id.content,recordModel.getContent());
    }
}
