/*
 * Supplies the view for each banner page. createView inflates banner_item_content and keeps its
 * iv_banner ImageView. updateUI then loads the banner's logo_url into that view, with
 * banner_default given for both fallback images. createView must run before updateUI, because
 * updateUI writes into the stored ImageView.
 */
package com.sylavel.ldp.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.widget.convenientbanner.holder.Holder;
import com.sylavel.ldp.widget.image.ImageLoader;

/**
 * banner 实现
 */

public class BannerViewHolder implements Holder<BannerResult.ListBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_content, null, false);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void updateUI(Context context, int position, BannerResult.ListBean banner) {

        ImageLoader.loadImage(context, banner.logo_url, imageView, R.drawable.banner_default, R.drawable.banner_default);
    }
}
