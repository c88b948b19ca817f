/*
 * Lists font choices from TypefaceModel.getTypefaceData, each previewed in its own typeface, with
 * the first one preselected. The selected entry gets the topBar text color and the shapbgys
 * background; the others get default_bg and shap_bgys.
 */
package sdrw.cich.hxdwchy.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.App;
import sdrw.cich.hxdwchy.entity.TypefaceModel;

public class TypefaceAdapter  extends BaseCheckPositionAdapter<TypefaceModel, BaseViewHolder> {
    public TypefaceAdapter() {
        super(R.layout.item_typeface, TypefaceModel.getTypefaceData());
        selectedPosition = 0;
    }
    @Override
    protected void convert(BaseViewHolder holder, TypefaceModel typefaceModel) {
        TextView tvItem = holder.getView(R.id.tv);
        tvItem.setText(typefaceModel.getName());
        int realPosition=getItemPosition(typefaceModel);
        // The font is loaded from assets on every bind, and Typeface.createFromAsset throws if the
        // path is not in the assets.
        tvItem.setTypeface(Typeface.createFromAsset(App.getContext().getAssets(),
                typefaceModel.getTypefacePath()));
        holder.setTextColorRes(R.id.tv, realPosition == selectedPosition
                ? R.color.topBar : R.color.default_bg);
        if (realPosition == selectedPosition){
            holder.setBackgroundResource(R.id.tv,R.drawable.shapbgys);
        }else {
            holder.setBackgroundResource(R.id.tv,R.drawable.shap_bgys);
        }

    }
}
