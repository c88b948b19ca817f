/*
 * Fills each item_article row from an ArticleModel. Glide loads the img field into the img view
 * and shows ic_empty until the load finishes. The title and des fields go into two text views.
 */
package sdrw.cich.hxdwchy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import moyu.fhue.youxihe.R;

import sdrw.cich.hxdwchy.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel,BaseViewHolder> {
    /**
     * The caller's list becomes the adapter's data, and rows appear in its order.
     */
    public ArticleAdapter( List<ArticleModel> list) {
        super(R.layout.item_article, list);
    }
    @Override
    protected void convert(BaseViewHolder holder, ArticleModel articleModel) {
        Glide.with(getContext())
                .load(articleModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,articleModel.title);
        holder.setText(R.id.des,articleModel.des);
    }
}
