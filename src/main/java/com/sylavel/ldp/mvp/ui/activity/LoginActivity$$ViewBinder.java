/*
 * Binds LoginActivity's title bar, inputs and buttons after the base binder, and sends clicks on
 * three views to the activity's single onClick. Each click-bound view is also stored in the
 * LoginHolder. The field-plus-click views use one findRequiredView call for both jobs, and the
 * agreement link binds only a click.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        // The base bindings run first. The cast needs the base binder's result to be the
        // LoginHolder made by createHolder below.
        LoginActivity$$ViewBinder.LoginHolder holder = (LoginActivity$$ViewBinder.LoginHolder)super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etSmsCode'");
        target.etSmsCode = finder.castView(view, R.id.et_verify_code, "field 'etSmsCode'");
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // The description names both the field and the click method, so a missing view reports
        // both in the error.
        view = finder.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onClick'");
        target.ivRead = finder.castView(view, R.id.iv_read, "field 'ivRead'");
        holder.readView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until a posted runnable turns clicks back on. A fast double tap therefore reaches
        // onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same pattern as iv_read: the field is bound and its click goes to onClick.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        holder.loginButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_agreement has no field in the activity, so the view is kept only in the holder.
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        holder.agreementView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return holder;
    }

    @Override
    protected LoginActivity$$ViewBinder.LoginHolder<T> createHolder(T target) {
        return new LoginActivity$$ViewBinder.LoginHolder<>(target);
    }

    /**
     * Holds the three click-bound views. It adds no unbind override of its own.
     */
    protected static class LoginHolder<T extends LoginActivity> extends BaseActivity$$ViewBinder.BaseActivityHolder<T> {
        View agreementView;
        View loginButtonView;
        View readView;

        protected LoginHolder(T target) {
            super(target);
        }
    }
}
