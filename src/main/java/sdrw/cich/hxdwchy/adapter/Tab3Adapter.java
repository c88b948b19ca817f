/*
 * Shows notes grouped by date. Each row sets its date text and gives its nested RecyclerView a
 * two-column grid over a fresh tab3childAdapter for that date's notes, passing along the click
 * listener. The row's sort button reverses the list in place and redraws that child, so each tap
 * flips the order. setChildListener must come before binding, because each bind copies the current
 * listener.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.SxbjModel;

public class Tab3Adapter extends BaseQuickAdapter<DateModel,BaseViewHolder> {
    /**
     * Reassigned on every bind; only the local copy below stays tied to a particular row.
     */
    private tab3childAdapter childAdapter;
    private OnItemClickListener childListener;
    public Tab3Adapter(List<DateModel> list) {
        super(R.layout.item_date, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DateModel dateModel) {
        holder.setText(R.id.tv_time, dateModel.getDate());
        RecyclerView recyclerView = holder.getView(R.id.rv);
        List<SxbjModel> list = dateModel.getSxbjModelList();
        // Reverses the list just read from the database before the child adapter takes it, so
        // every bind of this row shows the newest note first.
        Collections.reverse(list);
        childAdapter = new tab3childAdapter(list);
        // The 2 gives two columns per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setListener(childListener);
        tab3childAdapter adapter = childAdapter;
        holder.getView(R.id.qibpx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collections.reverse(list);
                adapter.notifyDataSetChanged();
            }
        });
    }
    public  void setChildListener(OnItemClickListener childListener){
        this.childListener = childListener;
    }
}
