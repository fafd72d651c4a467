/*
 * A title bar view that inflates the title_bar layout into itself and binds its left, title and
 * right subviews by id. The setters return this so calls can be chained, and the getters expose
 * the bound views so callers can customise them directly.
 */
package com.sylavel.ldp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.ldp.R;

/**
 * 标题栏自定义view
 *
 */
public class TitleBar extends LinearLayout {

    /**
     * These package-private fields are assigned by TitleBar$$ViewBinder, and their ids must match
     * views in title_bar.
     */
    @BindView(R.id.iv_left_icon)
    ImageView      ivLeftIcon;

    @BindView(R.id.btn_back)
    ImageButton    btnBack;

    @BindView(R.id.tv_title)
    TextView       tvTitle;

    @BindView(R.id.iv_right_icon)
    ImageView      ivRightIcon;

    @BindView(R.id.tv_right_type1)
    TextView       tvRightType1;

    @BindView(R.id.tv_right_type2)
    TextView       tvRightType2;

    @BindView(R.id.layout_left)
    RelativeLayout layoutLeft;

    @BindView(R.id.layout_right)
    RelativeLayout layoutRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        // Must follow the inflate, because binding looks the ids up among the children just added;
        // until it runs, every field is null.
        ButterKnife.bind(this);
    }

    public TitleBar setBackListener(View.OnClickListener listener) {
        // Also shows the back button, so setting a listener is what makes it visible.
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setTitleClickListener(OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
        return this;
    }

    public TitleBar setTitle(Object value) {
        // Accepts a string resource id or a String; any other type, including null, sets an empty
        // title.
        tvTitle.setText(resolveText(value));
        return this;
    }

    public ImageView getIvLeftIcon() {
        return ivLeftIcon;
    }

    public ImageButton getBtnBack() {
        return btnBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public TextView getTvRightType1() {
        return tvRightType1;
    }

    public TextView getTvRightType2() {
        return tvRightType2;
    }

    public RelativeLayout getLayoutLeft() {
        return layoutLeft;
    }

    public RelativeLayout getLayoutRight() {
        return layoutRight;
    }

    public String resolveText(Object label){
        String result="";

        // An Integer is looked up as a string resource through the view's Context, so a number
        // that is not a resource id throws Resources.NotFoundException.
        if(label instanceof  Integer)
           return this.getContext().getString((Integer)label);

        else if(label instanceof  String)
                return (String)label;

      return result;
    }
}
