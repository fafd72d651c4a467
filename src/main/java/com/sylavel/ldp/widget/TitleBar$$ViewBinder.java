package com.sylavel.ldp.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

import com.sylavel.ldp.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements c_2<T> {
    @Override
    public Unbinder a(final b_2 finder, T target, Object source) {
        TitleBar$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.a(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
        target.ivLeftIcon = (ImageView) finder.a(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
        view = (View) finder.a(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageButton) finder.a(view, R.id.btn_back, "field 'btnBack'");
        view = (View) finder.a(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.a(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.a(source, R.id.iv_right_icon, "field 'ivRightIcon'");
        target.ivRightIcon = (ImageView) finder.a(view, R.id.iv_right_icon, "field 'ivRightIcon'");
        view = (View) finder.a(source, R.id.tv_right_type1, "field 'tvRightType1'");
        target.tvRightType1 = (TextView) finder.a(view, R.id.tv_right_type1, "field 'tvRightType1'");
        view = (View) finder.a(source, R.id.tv_right_type2, "field 'tvRightType2'");
        target.tvRightType2 = (TextView) finder.a(view, R.id.tv_right_type2, "field 'tvRightType2'");
        view = (View) finder.a(source, R.id.layout_left, "field 'layoutLeft'");
        target.layoutLeft = (RelativeLayout) finder.a(view, R.id.layout_left, "field 'layoutLeft'");
        view = (View) finder.a(source, R.id.layout_right, "field 'layoutRight'");
        target.layoutRight = (RelativeLayout) finder.a(view, R.id.layout_right, "field 'layoutRight'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply a different unbinder. The base one only keeps the
     * target.
     */
    protected TitleBar$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
        return new TitleBar$$ViewBinder.BindingUnbinder<>(target);
    }

    /**
     * Holds a reference to the bound TitleBar.
     */
    protected static class BindingUnbinder<T extends TitleBar>  implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }
    }
}
