/*
 * Lists files from Main1Model entries. Each row shows the name, plus a time and a size that
 * MediaUtils derives from the file at the item's path, so those two values are read from the file
 * every time a row binds.
 */
package sdrw.cich.hxdwchy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaUtils;

import java.io.File;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.Main1Model;

public class WdbgAadapter extends BaseQuickAdapter<Main1Model, BaseViewHolder> {
    public WdbgAadapter( List<Main1Model> list) {
        super(R.layout.item_wdbg, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Main1Model item) {
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.tvtime, MediaUtils.getFileTime(item.getPath()));
        holder.setText(R.id.tv_size, MediaUtils.getFileSize(new File(item.getPath())));
    }
}
