/*
 * Shows each Integer item as a drawable resource in iv_item, so every item must be a valid
 * resource id.
 */
package sdrw.cich.hxdwchy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import moyu.fhue.youxihe.R;

public class OcrAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        holder.setImageResource(R.id.iv_item,integer);
    }

    protected OcrAdapter() {
        super(0);
    }
}
