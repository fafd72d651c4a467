package com.sylavel.ldp.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.ldp.widget.TitleBar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, final T target, Object source) {
        // The base binder runs first and creates a LoginHolder through createHolder.
        LoginActivity$$ViewBinder.LoginHolder holder = (LoginActivity$$ViewBinder.LoginHolder)super.a(finder, target, source);
        View view = (View)finder.a(source, R.id.title_bar, "field \'titleBar\'");
        target.titleBar = (TitleBar)finder.a(view, R.id.title_bar, "field \'titleBar\'");
        view = (View)finder.a(source, R.id.et_mobile, "field \'etMobile\'");
        target.etMobile = (EditText)finder.a(view, R.id.et_mobile, "field \'etMobile\'");
        view = (View)finder.a(source, R.id.et_verify_code, "field \'etSmsCode\'");
        target.etSmsCode = (EditText)finder.a(view, R.id.et_verify_code, "field \'etSmsCode\'");
        view = (View)finder.a(source, R.id.tv_send_code, "field \'tvSendCode\'");
        target.tvSendCode = (TextView)finder.a(view, R.id.tv_send_code, "field \'tvSendCode\'");
        // ivRead, btLogin and tv_agreement all route clicks to one onClick, which switches on the
        // view id.
        view = (View)finder.a(source, R.id.iv_read, "field \'ivRead\' and method \'onClick\'");
        target.ivRead = (ImageButton)finder.a(view, R.id.iv_read, "field \'ivRead\'");
        // The holder keeps each view that received a click listener.
        holder.readView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View)finder.a(source, R.id.bt_login, "field \'btLogin\' and method \'onClick\'");
        target.btLogin = (Button)finder.a(view, R.id.bt_login, "field \'btLogin\'");
        holder.loginButtonView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_agreement gets only a listener and no field on the activity.
        view = (View)finder.a(source, R.id.tv_agreement, "method \'onClick\'");
        holder.agreementView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return holder;
    }

    /**
     * Overridden so the base binder creates a LoginHolder.
     */
    @Override
    protected LoginActivity$$ViewBinder.LoginHolder<T> createHolder(T target) {
        return new LoginActivity$$ViewBinder.LoginHolder<>(target);
    }

    protected static class LoginHolder<T extends LoginActivity> extends BaseActivity$$ViewBinder.BaseActivityHolder<T> {
        View agreementView;
        View loginButtonView;
        View readView;

        protected LoginHolder(T target) {
            super(target);
        }
    }
}
