/*
 * Adapter for product rows. Each bind fills in the icon, name, description, an amount-and-period
 * line and up to three tag labels. A clickable flag switches every row between a pressable
 * background with an arrow and a plain white background. Because rows are recycled, each bind
 * resets every view it may change.
 */
package com.sylavel.ldp.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.utils.StringUtil;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;
import com.sylavel.ldp.widget.adapter.BaseViewHolder;
import com.sylavel.ldp.widget.image.ImageLoader;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductInfo.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * When false, rows show a white background and no arrow. The constructor value can later be
     * switched off by disableItemClick.
     */
    private boolean clickable = true;

    public ProductListAdapter(Context context, List<ProductInfo.DataBean> list, boolean clickable) {
        super(R.layout.home_project_list_item, list);
        this.context = context;
        this.clickable = clickable;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so convert applies the new flag to rows
     * already on screen.
     */
    public void disableItemClick() {
        this.clickable = false;
        notifyDataSetChanged();//通知 recyclerView 刷新item
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfo.DataBean item) {
        // The background and arrow are set on every bind, so a recycled row never keeps the
        // previous mode.
        if (clickable) {
            holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.bg_item_click);
        } else {
            holder.getView(R.id.rl_item).setBackgroundResource(R.color.white_color);
        }
        View ivMore = holder.getView(R.id.iv_next);
        // 更多箭头
        ivMore.setVisibility(clickable ? View.VISIBLE : View.GONE);
        // 项目icon
        ImageView ivIcon = holder.getView(R.id.iv_project_icon);
        ImageLoader.loadCornerImage(context, item.logo_url, ivIcon, R.drawable.default_icon_square_corner, R.drawable.default_icon_square_corner);

        // 项目名
        holder.setText(R.id.tv_project_title, item.product_name);
        // 项目描述
        holder.setText(R.id.tv_project_desc, item.product_profile);

        // 融资额度
        String minAmount = StringUtil.formatYuan(item.amount_bottom);
        String maxAmount = StringUtil.formatYuan(item.amount_top);
        // Only one value is shown when both bounds format to the same text; otherwise the two are
        // joined as min-max.
        String amount = !minAmount.equals(maxAmount) ? minAmount + "-" + maxAmount : minAmount;

        String period = item.period_bottom;
        // Equal period bounds show one value: '3' and '3' give '3', while '3' and '12' give
        // '3-12'. A null lower bound always takes the joined branch.
        if (period == null || (!period.equals(item.period_top))) {
            period = item.period_bottom + "-" + item.period_top;
        }
        // The resource is filled with the amount and period as format arguments. The result is
        // parsed as HTML, so markup in the resource is rendered.
        String amountTime = context.getString(R.string.project_date_amount_limit, amount, period);
        holder.setText(R.id.tv_amount_date_limit, Html.fromHtml(amountTime));

        TextView tvTagRecommend = holder.getView(R.id.tv_product_recommand);
        TextView tvTagHot = holder.getView(R.id.tv_product_hot);
        TextView tvTagNew = holder.getView(R.id.tv_product_new);

        // All three tags are hidden first. Without this, a recycled row would keep the tags of its
        // previous item.
        tvTagHot.setVisibility(View.GONE);
        tvTagNew.setVisibility(View.GONE);
        tvTagRecommend.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(item.tag)) {
            // tag is split on commas: '0' shows recommend, '1' hot and '2' new, and any other code
            // is ignored. Repeated codes do no harm. For example, '2,0' shows the new and
            // recommend tags.
            String[] tags = item.tag.split(",");
            for (int i = 0; i < tags.length; i++) {
                String tag = tags[i];
                if ("0".equals(tag)) {
                    tvTagRecommend.setVisibility(View.VISIBLE);
                } else if ("1".equals(tag)) {
                    tvTagHot.setVisibility(View.VISIBLE);
                } else if ("2".equals(tag)) {
                    tvTagNew.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
