/*
 * Binds the eight TitleBar view fields to views found by resource id in the given source, and
 * returns an Unbinder that clears them again. Each lookup is required, so a layout that lacks any
 * of these ids fails during bind. The string passed with each id names the field for the error
 * message.
 */
package com.sylavel.ldp.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.ldp.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target, so a later unbind nulls the same
        // fields that are set below.
        TitleBar$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
        // castView converts the found View to the field's declared type; the id and description
        // are used only to report a type mismatch.
        target.ivLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
        target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
        view = finder.findRequiredView(source, R.id.tv_right_type1, "field 'tvRightType1'");
        target.tvRightType1 = finder.castView(view, R.id.tv_right_type1, "field 'tvRightType1'");
        view = finder.findRequiredView(source, R.id.tv_right_type2, "field 'tvRightType2'");
        target.tvRightType2 = finder.castView(view, R.id.tv_right_type2, "field 'tvRightType2'");
        view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
        target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
        view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
        target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
        return unbinder;
    }

    protected TitleBar$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
        return new TitleBar$$ViewBinder.BindingUnbinder<>(target);
    }

    protected static class BindingUnbinder<T extends TitleBar>  implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            target.ivLeftIcon = null;
            target.btnBack = null;
            target.tvTitle = null;
            target.ivRightIcon = null;
            target.tvRightType1 = null;
            target.tvRightType2 = null;
            target.layoutLeft = null;
            target.layoutRight = null;
            // After this the unbinder no longer references the TitleBar, so it cannot keep the
            // view alive.
            target = null;
        }
    }
}
