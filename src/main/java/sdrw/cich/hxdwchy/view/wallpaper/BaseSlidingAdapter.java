/*
 * Attaching installs a PagerSnapHelper and a scroll listener on the RecyclerView and detaching
 * removes both; in between, each idle scroll state asks the snap helper for the snapped view and
 * its position. currentPage is the only state, shared between the listener and the attach cycle.
 */
package sdrw.cich.hxdwchy.view.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paging adapter: the RecyclerView snaps one item at a time, and each settled page that
 * differs from the last one reported goes to onPageSelected.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Starting at NO_POSITION makes the first settled page reported, page 0 included; nothing is
     * reported before the first scroll settles.
     */
    private int currentPage = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Only the idle state means snapping has finished; reacting while dragging or settling
            // would report pages passed on the way.
            if (newState != RecyclerView.SCROLL_STATE_IDLE || lm == null) {
                return;
            }
            View view = snapHelper.findSnapView(lm);
            int page = view == null ? RecyclerView.NO_POSITION : lm.getPosition(view);
            if (page != RecyclerView.NO_POSITION && page != currentPage) {
                currentPage = page;
                onPageSelected(page, view);
            }
        }
    };

    public abstract void onPageSelected(int page, View view);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        // Passing null detaches the snap helper from the view; currentPage is kept, so after
        // reattaching, settling on the same page reports nothing.
        snapHelper.attachToRecyclerView(null);
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
