/*
 * Shows notes in a grid. Each cell loads the image at the note's path with Glide and shows the
 * title and date text. Tapping a cell passes the whole note list and the tapped position to the
 * listener set through setListener.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.SxbjModel;

public class tab3childAdapter extends BaseQuickAdapter<SxbjModel, BaseViewHolder> {

    private OnItemClickListener listener;

    public tab3childAdapter(List<SxbjModel> list) {
        super(R.layout.item_tab3child, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SxbjModel model) {
        Glide.with(getContext()).load(model.getPath()).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.title, model.getTitle());
        holder.setText(R.id.tv_time, model.getDateX());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds only while getData() returns an ArrayList. The position is read
                // at tap time, so it is -1 while the cell's position is unknown.
                listener.onItemClick(view, (ArrayList<SxbjModel>) getData(), holder.getAdapterPosition());
            }
        });

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
