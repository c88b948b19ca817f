/*
 * Lists the recordings for one date. Each row shows the name and a line joining the date, the
 * duration and the size of the file at the model's path. The qibedit, qibshare, qibdel and
 * qibsatrt buttons all report to one OnItemActionListener with the clicked view, the model and the
 * row position, so the listener tells them apart by the view. setListener must run before any
 * button is tapped.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.util.DateUtils;
import sdrw.cich.hxdwchy.util.FileSizes;
import sdrw.cich.hxdwchy.entity.LybjModel;

public class HomeChilcAdapter extends BaseQuickAdapter<LybjModel, BaseViewHolder> {
    private OnItemActionListener listener;

    public HomeChilcAdapter(List<LybjModel> list) {
        super(R.layout.item_ly, list);
    }

    private void onStartClick(LybjModel model, BaseViewHolder holder, View view){
        listener.onItemAction(view,model,holder.getAdapterPosition());
    }

    @Override
    protected void convert(BaseViewHolder holder, LybjModel model) {
        //标题
        holder.setText(R.id.tv_name,model.getName());
        //录音信息
        String time;
        try {
            // If the duration can't be read, the row shows 00:00 instead of failing the bind.
            time= DateUtils.getDuration(model.getPath());
        } catch (IOException e) {
            time="00:00";
            e.printStackTrace();
        }
        String size= FileSizes.formatFileSize(new File(model.getPath()));
        // The three parts are joined with three spaces between each.
        holder.setText(R.id.tv_lyxx,model.getDate()+"   "+time+"   "+size);
        holder.getView(R.id.qibedit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so it reflects moves since binding and
                // is -1 (NO_POSITION) while the row's position is unknown.
                listener.onItemAction(view,model,holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.qibshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(view,model,holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.qibdel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(view,model,holder.getAdapterPosition());
            }
        });

        // Makes the same listener call as the other three buttons, routed through onStartClick.
        holder.getView(R.id.qibsatrt).setOnClickListener(view -> onStartClick(model,holder,view));
    }
    public void setListener(OnItemActionListener  listener){
        this.listener=listener;
    }

    public interface OnItemActionListener{
        void onItemAction(View view, LybjModel model, int position);
    }
}
