package sdrw.cich.hxdwchy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.Data1Model;

/**
 * Binds Data1Model rows to item_article2: an image loaded with Glide, with ic_empty as its placeholder,
 * and a title.
 */
public class Article2Adapter extends BaseQuickAdapter<Data1Model,BaseViewHolder> {
    public Article2Adapter() {
        super(R.layout.item_article2);
    }
    @Override
    protected void convert(BaseViewHolder holder, Data1Model articleModel) {
        Glide.with(getContext())
                .load(articleModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,articleModel.title);
    }
}
