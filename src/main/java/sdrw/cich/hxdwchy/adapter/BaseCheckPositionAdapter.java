/*
 * Keeps one selected row index for list adapters and redraws only the old and new selected rows
 * when the selection moves. Subclasses read selectedPosition in convert to style the chosen row.
 */
package sdrw.cich.hxdwchy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T,VH> {
    /**
     * -1 means no row is selected; ColorAdapter and TypefaceAdapter set it to 0 to preselect the
     * first row.
     */
    protected  int selectedPosition=-1;
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    /**
     * 更新选中状态(自动刷新)
     */
    public void selectItem( T item){
        int position =this.getItemPosition(item);
        if ( position >=0 && position<getItemCount()){
            setSelectedPosition(position);
        }
    }
    /**
     * 选中需要刷新的状态栏，自动刷新
     */
    public boolean setSelectedPosition(int position){
        if (selectedPosition==position){
            return false;
        }
        if (position>getItemCount()-1){
            return false;
        }
        // Example: with row 2 selected, setSelectedPosition(5) stores 5, redraws rows 2 and 5 and
        // returns true. Calling it again with 5 returns false.
        int previousSelectedPosition=selectedPosition;
        selectedPosition=position;
        this.notifyItemChanged(previousSelectedPosition);
        this.notifyItemChanged(selectedPosition);
        return true;
    }
}
