/*
 * Shows a row of color swatches built from ColorItem RGB values and marks the selected one. When
 * colorMode is not 0, the first item becomes a no-background tile; otherwise every swatch is the
 * layout's image tinted with its color.
 */
package sdrw.cich.hxdwchy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import palette.model.ColorItem;
import palette.model.RgbColor;

import java.util.List;

import moyu.fhue.youxihe.R;

public class ColorAdapter extends BaseCheckPositionAdapter<ColorItem,BaseViewHolder> {

    /**
     * 0 selects plain tinted swatches; any other value selects background mode, where index 0 is
     * special.
     */
    private final int colorMode;

    public  ColorAdapter(List<ColorItem> data, int colorMode){
        super(R.layout.item_color,data);
        selectedPosition=0;
        this.colorMode=colorMode;
    }
    @Override
    protected void  convert(BaseViewHolder helper, ColorItem item) {
        RgbColor rgbColor=item.getColor();
        // Color.rgb sets alpha to 255, so (255, 0, 0) becomes opaque 0xFFFF0000.
        int color = Color.rgb(rgbColor.getRed(),rgbColor.getGreen(),rgbColor.getBlue());
        ImageView iv1 =helper.getView(R.id.iv_item1);
        ImageView iv2 =helper.getView(R.id.iv_item2);
        int index=getItemPosition(item);
        if ( colorMode!=0){
            //背景
            if (index==0){
                iv2.setImageResource(R.mipmap.ic_tools_bg_none);
                iv2.setColorFilter(Color.TRANSPARENT);
            }else {
                iv2.setImageResource(R.mipmap.ic_tools_color);
                iv2.setColorFilter(color);
            }
        }else {
            iv2.setColorFilter(color);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so a row keeps its size when the
        // selection moves.
        iv1.setVisibility(selectedPosition==index ? View.VISIBLE:View.INVISIBLE);


    }

}
