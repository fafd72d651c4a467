/*
 * Login screen where the user enters a mobile number and an SMS code. Calls must come in order:
 * initView injects loginPresenter, and initData then makes it the base presenter and attaches this
 * view. Tapping the send-code text starts a countdown and asks the presenter for a code. The login
 * button checks the agreement box, the number and the code before calling presenter.login. The
 * presenter reports back through the LoginView and BaseView callbacks, which show toasts, toggle
 * loading and close the screen on success.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.ldp.R;
import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.init.CountdownButton;
import com.sylavel.ldp.mvp.presenter.LoginPresenter;
import com.sylavel.ldp.mvp.presenter.impl.LoginPresenterImpl;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.mvp.view.LoginView;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.utils.StringUtil;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.TitleBar;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements CountdownButton.OnCountdownClickListener, LoginView {
    /**
     * initData reads this after initView's injectLogin call. If it is still null there,
     * presenter.attachView fails.
     */
    LoginPresenterImpl loginPresenter;

    /**
     * Created in initData, then released and set to null in onDestroy.
     */
    private CountdownButton countDownHelper;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_read)
    ImageButton ivRead;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Must run before initData, which reads the injected loginPresenter.
        component.injectLogin(this);
    }

    @Override
    public void initData() {
        // presenter is the base-class field that the handlers below call. It must be attached
        // before any send or login request so the results can reach this view.
        presenter = loginPresenter;
        presenter.attachView(this);
        titleBar.setTitle(R.string.login_account).setBackListener(backListener);
        countDownHelper = new CountdownButton(tvSendCode);
        countDownHelper.setClickListener(this);
        // The agreement box starts ticked. Each iv_read click flips it and sets btLogin's enabled
        // state to match.
        ivRead.setSelected(true);
    }


    @Override
    public void onCountdownClick() {
        String mobile = etMobile.getText().toString();
        // Invalid numbers only show a toast and start no countdown. start() is called before the
        // request, so the countdown runs even if sending later fails.
        if (StringUtil.isPhoneNumber(mobile)) {
            countDownHelper.start();
            presenter.sendSmsCode(mobile);
        } else {
            showToast(R.string.mobile_error);
        }
    }

    @OnClick({R.id.iv_read, R.id.bt_login, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login: {
                // Checks run in a fixed order: the agreement must be ticked, then the number
                // valid, then the code non-empty. The first failure shows its toast and returns
                // before any request.
                if (!ivRead.isSelected()) {
                    showToast(R.string.please_agree_agreement);
                    return;
                }

                String mobile = etMobile.getText().toString();
                if (!StringUtil.isPhoneNumber(mobile)) {
                    showToast(R.string.mobile_error);
                    return;
                }
                String smsCode = etSmsCode.getText().toString();
                // This emptiness check is the only check on the code, so any non-empty text is
                // sent.
                if (StringUtils.isEmpty(smsCode)) {
                    showToast(R.string.verify_code_not_rule);
                    return;
                }
                presenter.login(mobile, smsCode);
                break;
            }
            case R.id.iv_read: {
                // Reads the state before toggling it. A ticked box becomes unticked and disables
                // login, and an unticked box becomes ticked and enables it.
                if (ivRead.isSelected()) {
                    btLogin.setEnabled(false);
                } else {
                    btLogin.setEnabled(true);
                }
                ivRead.setSelected(!ivRead.isSelected());
                break;
            }
            case R.id.tv_agreement: {
                Bundle bundle = new Bundle();
                // The opened screen must read the values under the same keys, titleName and
                // webUrl.
                bundle.putString("titleName", getString(R.string.register_agreement));
                bundle.putString("webUrl", ServerConfig.resolveUrl("register-protocol.html"));
                // The URL is built by ServerConfig.resolveUrl from the agreement page name, and
                // the Bundle goes along to the opened screen.
                ActivityNavigator.navigate(this, 3, bundle, 0, null);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void showLoading() {
        // Uses the base class overload with an empty message.
        showLoading("");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(Object msg) {
        // Any message from the presenter is shown as a toast.
        showToast(msg);
    }

    @Override
    public void showCodeSent() {
        showToast(R.string.verifycode_send_success);
    }

    @Override
    public void showLoginSuccess() {
        showToast(R.string.login_success);
        // Closes the login screen once login succeeds, telling a screen that waits for the result.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownHelper is set in initData, so this expects initData to have run. Releasing it
        // before clearing the reference lets the countdown stop its work.
        countDownHelper.release();
        countDownHelper = null;

    }
}
