/*
 * Shows translation pairs, the content and its translation, in rounded bubbles, and picks each
 * row's layout from its model.
 */
package sdrw.cich.hxdwchy.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.TranslateVoiceModel;

public class TranslateVoiceAdapter extends BaseQuickAdapter<TranslateVoiceModel, BaseViewHolder> {
    public TranslateVoiceAdapter( List<TranslateVoiceModel> data) {
        super(R.layout.item_translate_voice_left, data);
    }
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // createBaseViewHolder(parent, int) inflates its int argument as a layout resource, so the
        // view type is used as a layout id here, and the item_translate_voice_left id given to
        // super is not what gets inflated.
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each model's viewType must therefore be a layout id whose layout contains qll_item,
        // tv_item1 and tv_item2.
        return getItem(position).getViewType();
    }
    @Override
    protected void convert(BaseViewHolder holder, TranslateVoiceModel result) {
        QMUILinearLayout linearLayout = holder.getView(R.id.qll_item);
        // The corner radius is 10 dp, converted to pixels by QMUIDisplayHelper.dp2px.
        linearLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(),10));
        holder.setText(R.id.tv_item1, result.getContent());
        holder.setText(R.id.tv_item2, result.getTranslation());
    }
}
