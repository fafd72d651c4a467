/*
 * Base for the app's activities. onCreate locks portrait orientation, builds the Dagger component
 * and inflates the subclass layout, by default inside the ll_parent wrapper with status bar setup.
 * It then runs initView, ButterKnife binding, initData and presenter.start, in that order. A
 * LoadingDialog backs the toast, dialog and loading helpers. Showing the soft keyboard is deferred
 * until the window has focus. Page start and end are reported to Baidu StatService on resume and
 * pause, and the presenter and Rx subscriptions are released on destroy. dispatchTouchEvent hides
 * the keyboard when a tap leaves an EditText that a subclass lists.
 */
package com.sylavel.ldp.mvp.ui.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.sylavel.ldp.APP;
import com.sylavel.ldp.R;
import com.sylavel.ldp.di.component.ActivityInjector;
import com.sylavel.ldp.di.component.DaggerActivityComponent;
import com.sylavel.ldp.di.module.AppModule;
import com.sylavel.ldp.mvp.api.UserStore;
import com.sylavel.ldp.mvp.presenter.base.Presenter;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.utils.KeyboardUtils;
import com.sylavel.ldp.utils.ListUtils;
import com.sylavel.ldp.widget.LoadingDialog;
import com.sylavel.ldp.widget.multiplestatus.MultipleStatusView;
import com.sylavel.ldp.widget.statusbar.StatusBarUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter is never assigned in this class; a subclass must set it by the end of initData for
 * start and unsubscribe to run.
 */
public abstract class BaseActivity<T extends Presenter> extends AppCompatActivity {
    protected T presenter;
    private LoadingDialog loadingDialog;
    /**
     * Built in initInjector before the layout is inflated, so subclasses can use it in initView
     * and initData.
     */
    protected ActivityInjector component;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    /**
     * windowFocused mirrors onWindowFocusChanged, and the pending pair holds one keyboard request
     * made while unfocused.
     */
    private boolean windowFocused;
    private boolean pendingInputFocus;
    private View pendingFocusView;
    private List<Subscription> subscriptions;
    protected BackClickListener backListener = new BackClickListener();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadingDialog = new LoadingDialog(this);
        initInjector();
        // The subclass layout is inflated against ll_parent with attachToRoot false, which keeps
        // its own LayoutParams, and is then added as a child.
        if (shouldWrapInParentLayout()) {
            setContentView(R.layout.ll_parent);
            LinearLayout llParent = (LinearLayout) findViewById(R.id.ll_parent);
            int layoutId = getLayoutId();

            View view = LayoutInflater.from(this).inflate(layoutId, llParent, false);
            llParent.addView(view);
            // Errors from status bar setup are swallowed so that they do not stop the activity
            // from starting.
            try {
                StatusBarUtils.setup(this);
            } catch (Exception e) {

            }
        } else {
            setContentView(getLayoutId());
        }

        // initView runs before ButterKnife.bind, so @BindView fields are still null there;
        // initData sees them bound.
        initView();
        ButterKnife.bind(this);
        initData();
        if(presenter != null){
            presenter.start();
        }

        // The status view is bound as optional, so layouts without it skip the retry hook.
        if (mMultipleStatusView != null){
            mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetry();
                }
            });
        }

    }


    private void initInjector(){
        //Dagger2注入
        component = DaggerActivityComponent.builder().contextProvider(
                ((APP) getApplication()).getAppComponent()).appModule(new AppModule(this)).build();
    }

    public class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * This overload passes false for canceledOnTouchOutside.
     */
    public void showDialog(String title, String contentMsg, String positiveBtnMsg, View.OnClickListener positiveListener,
                           String negativeBtnMsg, View.OnClickListener negativeListener){
        showDialog(title, contentMsg,positiveBtnMsg,positiveListener,negativeBtnMsg,negativeListener,false);
    }

    public void showDialog(String title, String contentMsg, String positiveBtnMsg, View.OnClickListener positiveListener,
                           String negativeBtnMsg, View.OnClickListener negativeListener, Boolean canceledOnTouchOutside){
        loadingDialog.showDialog(title, contentMsg,positiveBtnMsg,positiveListener,negativeBtnMsg,negativeListener,canceledOnTouchOutside);
    }

    /***
     * Toast 默认时长
     */
    public void showToast(Object message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessage(Object msg) {
        showToast(msg);
    }

    /**
     * An Integer is read as a string resource id, and a String is used as is; any other type,
     * including null, shows nothing.
     */
    public void showToast(Object message, int duration) {
        String msg = null;
        if (message instanceof Integer) {
            msg = getString((Integer) message);
        } else if (message instanceof String) {
            msg = (String) message;
        }
        if (msg != null) {
            loadingDialog.showToast(msg, duration);
        }
    }

    public void hideLoading(){
        loadingDialog.hideLoading();
    }

    public void showLoading(String label){
        showLoading(label, null, false);
    }

    /**
     * LoadingDialog.showLoading takes cancelOnTouchOutside before the cancel listener, the reverse
     * of this method's parameter order.
     */
    public void showLoading(String label, final DialogInterface.OnCancelListener cancelOnBack, boolean cancelOnTouchOutside){
        loadingDialog.showLoading(label, cancelOnTouchOutside, cancelOnBack);
    }




    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
        if (hasFocus) {
            // A keyboard request made while the window was unfocused is shown for the remembered
            // view once focus returns.
            if (pendingInputFocus) {
                showKeyboard(pendingFocusView);
            }
        }
    }

    public void showInputMethodPannel(final View view) {
        // When unfocused, the view is remembered for onWindowFocusChanged; a second call before
        // focus returns replaces the remembered view.
        if (windowFocused) {
            showKeyboard(view);
        } else {
            pendingInputFocus = true;
            pendingFocusView = view;
        }
    }

    private void showKeyboard(final View view) {
        // Posted to the decor view so focus and the input request run later on the UI thread;
        // pendingInputFocus is cleared only when the task runs.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                pendingInputFocus = false;
            }
        });
    }

    /**
     * Unlike showInputMethodPannel, this neither checks window focus nor posts; it also cancels
     * any pending request.
     */
    public void showInputImmidiatelly(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
        pendingInputFocus = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are paired on resume and pause under the same getPageName key; each resume
        // also passes this activity to APP.setCurrentActivity.
        StatService.onPageStart(this, getPageName());
        APP.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getPageName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Kept until onDestroy, which releases it.
     */
    protected void addSubscription(Subscription subscription) {
        // The list is created on the first add, so it stays null for activities that never
        // subscribe.
        if (subscriptions == null) {
            subscriptions = new ArrayList<Subscription>();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the presenter unsubscribes and the stored subscriptions
        // are released.
        super.onDestroy();
        if(presenter != null){
            presenter.unsubscribe();
        }
        ListUtils.release(subscriptions);
    }

    /**
     * The name is looked up by runtime class, so each subclass reports under its own page name.
     */
    public String getPageName() {
        return ActivityNavigator.getPageName(this.getClass());
    }

    /**
     * Invoked by the status view's retry button; empty here, so subclasses override it to reload.
     */
    protected void onRetry() {

    }

    /**
     * 清理matchedViewIds中的EditText焦点
     */
    public void clearFocusIfMatched(View targetView, int ... matchViewIds) {
        // A null view or a null or empty id list returns at once; otherwise focus is cleared only
        // when the view's id is among the given ids.
        if (targetView == null || matchViewIds == null || matchViewIds.length <= 0) {
            return;
        }
        int targetViewId = targetView.getId();
        for (int id : matchViewIds) {
            if (targetViewId == id) {
                targetView.clearFocus();
                break;
            }
        }
    }

    /**
     * 过滤targetView是否在List中
     */
    public boolean isEditTextMatched(View targetView, int ... viewIds) {
        boolean matchResult;
        // A view that is not an EditText, including null, gives false; for example, an EditText
        // with id 5 checked against ids {3, 5} gives true.
        if (targetView instanceof EditText) {
            EditText et = (EditText) targetView;
            matchResult = false;
            for (int id : viewIds) {
                if (et.getId() == id) {
                    matchResult = true;
                    break;
                }
            }
        } else {
            matchResult = false;
        }
        return matchResult;
    }



    /**
     * 判断点击位置
     */
    public boolean isTouchInsideViews(View[] inputs, MotionEvent et) {
        if (inputs == null || inputs.length == 0) {
            return false;
        }
        // Each view's screen location plus its width and height forms a box, and the event's x and
        // y must lie strictly inside it: left 100 with width 200 accepts x from 101 to 299.
        int[] location = new int[2];
        int left;
        int top;
        View input;

        for (int i = 0; i < inputs.length; i++) {
            input = inputs[i];
            input.getLocationOnScreen(location);
            left = location[0];
            top = location[1];
            if (et.getX() > left && et.getX() < left + input.getWidth() && et.getY() > top && et.getY() < top + input.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and every path still calls super, so this adds keyboard
        // hiding but never consumes a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInsideViews(getTouchIgnoreViews(), ev)) {
                return super.dispatchTouchEvent(ev);
            }

            // With no ignore ids there is nothing to match, so no keyboard handling happens.
            if (getTouchIgnoreIds() == null || getTouchIgnoreIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }

            // 当前有焦点且为ignorIds中的一个, 如果触点不在ignoreIds中的控件上,隐藏键盘并清理EditText的焦点
            View currentFocus = getCurrentFocus();
            // getCurrentFocus may be null, which isEditTextMatched treats as no match.
            boolean matchResult = isEditTextMatched(currentFocus, getTouchIgnoreIds());
            if (matchResult) {
                KeyboardUtils.hideSoftInput(BaseActivity.this);
                clearFocusIfMatched(currentFocus, getTouchIgnoreIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 控件点击时强制隐藏输入法的View Id
     */
    public int[] getTouchIgnoreIds() {
        // The default null turns off the keyboard hiding in dispatchTouchEvent until a subclass
        // returns ids.
        return null;
    }

    public View[] getTouchIgnoreViews() {
        // The default null means no view exempts a tap from the keyboard handling.
        return null;
    }

    /**
     * 访问服务器接口前检查登录
     *
     * @return 是否已登录
     */
    public boolean checkLogin(UserStore userStore, boolean jump) {
        // Navigation happens only when logged out and jump is true; the return value calls
        // isLoggedIn again rather than reusing the first result.
        if (!userStore.isLoggedIn() && jump) {
            ActivityNavigator.navigate(this, 1, null, 0, null);
        }
        return userStore.isLoggedIn();
    }

    /**
     * Override to return false to set the subclass layout directly, which skips the ll_parent
     * wrapper and status bar setup.
     */
    public boolean shouldWrapInParentLayout() {
        return true;
    }
}
