package com.sylavel.ldp.widget.convenientbanner.listener;

/**
 * position is the index in the banner's data list.
 */
public interface BannerItemClickListener {
    void onItemClick(int position);
}
