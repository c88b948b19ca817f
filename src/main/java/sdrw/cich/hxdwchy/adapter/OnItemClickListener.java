/*
 * Callback for a tapped note that receives the clicked view, the whole list and the position.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.View;

import java.util.ArrayList;

import sdrw.cich.hxdwchy.entity.SxbjModel;

public interface OnItemClickListener {
    void onItemClick(View view, ArrayList<SxbjModel> list, int position);
}
