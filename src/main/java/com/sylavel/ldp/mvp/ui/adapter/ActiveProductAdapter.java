/*
 * Adapter that fills each fragment_activity_item row with an entry's title, its start time and its
 * logo image. The Context is kept for image loading.
 */
package com.sylavel.ldp.mvp.ui.adapter;

import android.content.Context;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.widget.PercentImageView;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;
import com.sylavel.ldp.widget.adapter.BaseViewHolder;
import com.sylavel.ldp.widget.image.ImageLoader;

import java.text.SimpleDateFormat;

public class ActiveProductAdapter extends BaseQuickAdapter<ActiveProductResult.ListBean, BaseViewHolder> {
    Context context;

    public ActiveProductAdapter(Context context) {
        super(R.layout.fragment_activity_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveProductResult.ListBean item) {
        holder.setText(R.id.tv_activity_title, item.title);
        // start_time is read as epoch milliseconds, since DateFormat.format accepts a Number. For
        // example, 0 shows as 1970.01.01 00:00 in UTC and moves with the device time zone.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy.MM.dd HH:mm").format(item.start_time));

        PercentImageView ivActivePic = holder.getView(R.id.iv_activity);
        // The same drawable is passed for both fallback image arguments.
        ImageLoader.loadImage(context, item.logo_url, ivActivePic, R.drawable.banner_default, R.drawable.banner_default);
    }
}
