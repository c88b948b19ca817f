/*
 * Shows recordings grouped by date. Each row sets its date text and gives its nested RecyclerView
 * a fresh HomeChilcAdapter over that date's recording list, passing along the child listener. A
 * button in the row reverses that list in place and redraws the child. setChildListener must be
 * called before rows bind, because each bind copies the current listener into the new child
 * adapter.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.DateModel;
import sdrw.cich.hxdwchy.entity.LybjModel;

public class HomeAdapter extends BaseQuickAdapter<DateModel,BaseViewHolder> {
    /**
     * Overwritten on every bind, so it only refers to the most recently bound row's child adapter.
     */
    private HomeChilcAdapter childAdapter;
    private HomeChilcAdapter.OnItemActionListener childListener;

    public HomeAdapter(List<DateModel> list) {
        super(R.layout.item_date, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DateModel date) {
        holder.setText(R.id.tv_time,date.getDate());
        RecyclerView recyclerView= holder.getView(R.id.rv);
        List<LybjModel> list= date.getLybjModelList();
        childAdapter=new HomeChilcAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(childAdapter);
        // Reverses the list just read from the database, so every bind of this row shows the
        // newest recording first.
        Collections.reverse(list);
        childAdapter.setListener(childListener);
        // Captures this row's adapter in a local so the sort button redraws its own list, not
        // whichever row the field points to when tapped.
        HomeChilcAdapter adapter = childAdapter;
        holder. getView(R.id.qibpx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reverses the same list again, so the order flips back and forth.
                Collections.reverse(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setChildListener(HomeChilcAdapter.OnItemActionListener  childListener){
        this.childListener=childListener;
    }
}
