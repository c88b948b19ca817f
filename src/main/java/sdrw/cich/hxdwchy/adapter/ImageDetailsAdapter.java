/*
 * Pages through full-screen zoomable photos. setData replaces the adapter's own list, and each
 * page loads its path into a PhotoView with Glide. When the sliding container reports a page as
 * selected, the adapter records that page's path and forwards it with the page index to an
 * optional listener.
 */
package sdrw.cich.hxdwchy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.SxbjModel;
import sdrw.cich.hxdwchy.view.wallpaper.BaseSlidingAdapter;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {
    private final Context context;
    private final List<SxbjModel> items;
    /**
     * Holds the path of the last page reported through onPageSelected; it stays null until the
     * first report.
     */
    private String currentPath;
    private OnPageSelectedListener pageListener;

    public ImageDetailsAdapter(Context context) {
        this.context = context;
        // The adapter owns this list, so later changes to a list passed to setData do not reach
        // it.
        this.items = new ArrayList<>();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(items.get(position).getPath())
                .apply(options)
                .into(holder.photoView);
    }
    public void setData(List<SxbjModel> newData) {
        // Clearing and then adding replaces the whole contents; a null newData makes addAll throw.
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }
    public void setPageListener(OnPageSelectedListener l) {
        pageListener = l;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        ViewHolder(View itemView) {
            super(itemView);
            photoView =  itemView.findViewById(R.id.photo_view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onPageSelected(int page, View view) {
        // page must be a valid index into items, or get throws.
        currentPath = items.get(page).getPath();
        // The listener is optional; without one, only currentPath is updated.
        if (pageListener != null) {
            pageListener.onPageSelected2(currentPath, page);
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected2(String path, int page);
    }
}
