/*
 * Screen for keeping a list of API server entries, each a name and a URL, and picking the one the
 * app uses. initData loads the list from preferences as JSON, falling back to ServerConfig's flow
 * servers when nothing is stored, shows it through the injected adapter and writes it straight
 * back. A tap stores the entry's URL as the server in use and then offers either to navigate
 * onward or to close. A long press opens a delete-or-edit menu, and the form below the list
 * creates or updates entries. Each change to the list is saved again.
 */
package com.sylavel.ldp.server;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.ldp.APP;
import com.sylavel.ldp.R;
import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.prefs.PreferenceHelper;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.widget.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApiServerSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_server_show)
    ListView serverListView;
    @BindView(R.id.ll_add_server)
    LinearLayout addLayout;
    @BindView(R.id.server_name)
    EditText etName;
    @BindView(R.id.server_url)
    EditText etUrl;
    @BindView(R.id.bt_edit)
    Button btEdit;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    ServerAdapter adapter;

    private PreferenceHelper preferences;

    private AlertDialog dialog;

    /**
     * Index of the entry last long-pressed; the menu's delete and edit actions and the update
     * branch of onClick all act on this position.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_setting;
    }

    @Override
    public void initView() {
        // initData dereferences the injected adapter, so this injection must have run before it.
        component.injectApiServerSetting(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle("API服务器设置").setBackListener(backListener);
        // The dialog is built before setListeners, which attaches a dismiss listener to it without
        // a null check.
        createDialog();
        preferences = PreferenceHelper.getInstance(APP.getContext());
        serverListView.setAdapter(adapter);
        adapter.setData(loadServerList());
        setListeners();
        // Saving right after loading writes the fallback defaults into preferences when nothing
        // was stored, so later loads read them back as JSON.
        saveServerList();
    }

    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Index 0 is the first label (delete) and 1 the second (edit). The edit branch pre-fills
        // the form with the selected entry and tags btEdit with 2, so the next submit updates that
        // entry instead of adding one.
        builder.setItems(new String[]{"删除", "编辑"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    adapter.remove(selectedPosition);
                    saveServerList();
                } else if (i == 1) {
                    clearInputs();
                    ServerEntry entry = (ServerEntry) adapter.getItem(selectedPosition);
                    etName.setText(entry.getName());
                    etUrl.setText(entry.getUrl());
                    addLayout.setVisibility(View.VISIBLE);
                    btEdit.setTag(2);
                }
            }
        });
        builder.setCancelable(true);
        dialog = builder.create();
    }

    private void setListeners() {
        serverListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ServerEntry entry = (ServerEntry) adapter.getItem(position);
                // The URL is saved and then read back, so the toast shows what the preference
                // actually holds.
                preferences.saveString("api_server_url_using", entry.getUrl());
                String s = preferences.getString("api_server_url_using");
                Toast.makeText(ApiServerSettingActivity.this, "服务器切换后URL:" + s, Toast.LENGTH_SHORT).show();
                // Both buttons reset the RetrofitClient singleton. The first then navigates with
                // request code 1001, and onActivityResult turns any returned result into RESULT_OK
                // and finish. The second sets RESULT_OK and finishes at once.
                showDialog("提示", "是否切换H5服务器URL",
                        "切换", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RetrofitClient.getInstance().reset();
                                ActivityNavigator.navigate(ApiServerSettingActivity.this, 67, null, 1001, null);
                            }
                        },
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RetrofitClient.getInstance().reset();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        });

        serverListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                showDialog();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire for it.
                return true;
            }
        });

        // From here on, taps on iv_add reach onClick directly, without the binder's debouncing
        // wrapper.
        ivAdd.setOnClickListener(this);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    @OnClick({R.id.iv_add, R.id.bt_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                clearInputs();
                addLayout.setVisibility(View.VISIBLE);
                btEdit.setTag(1);
                break;
            case R.id.bt_edit:
                String name = etName.getText().toString();
                String url = etUrl.getText().toString();
                // An empty name or URL skips saving but still hides the form, so a blank submit
                // acts like cancel. A URL without a trailing / keeps the form open with a toast:
                // one ending in "api" is rejected, one ending in "api/" passes.
                if (etName.getText().length() > 0 && etUrl.getText().length() > 0) {
                    if (!url.endsWith("/")) {
                        showToast("服务器地址以 / 结尾");
                        break;
                    }

                    // Tag 1, set by the add button, appends a new entry. Tag 2, set by the edit
                    // menu, changes the long-pressed entry in place and refreshes the list.
                    if ((int) btEdit.getTag() == 1) {
                        ServerEntry entry = new ServerEntry(name, url);
                        adapter.add(entry);
                    } else {
                        ServerEntry entry = (ServerEntry) adapter.getItem(selectedPosition);
                        entry.setName(name);
                        entry.setUrl(url);
                        adapter.notifyDataSetChanged();
                    }
                    saveServerList();
                }
                addLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void clearInputs() {
        etName.setText("");
        etUrl.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void saveServerList() {
        Gson gson = new Gson();
        // The adapter's whole current list is serialized, so this overwrites the stored list
        // rather than merging into it.
        String myListJSON = gson.toJson(adapter.getData());
        preferences.saveString("api_app_server_list", myListJSON);
    }

    public List<ServerEntry> loadServerList() {
        Gson gson = new Gson();
        String myListJSON = preferences.getString("api_app_server_list");
        Type type = new TypeToken<ArrayList<ServerEntry>>() {
        }.getType();
        // Gson returns null for a missing or empty string. Both that and an empty list fall back
        // to the flow servers, so deleting every entry brings the defaults back on the next load.
        List<ServerEntry> myListUserObject = gson.fromJson(myListJSON, type);
        if (myListUserObject == null || myListUserObject.size() == 0) {
            return ServerConfig.getFlowServers();
        } else {
            return myListUserObject;
        }
    }

    private void showDialog() {
        // Skips show while the dialog is already up, so repeated long presses do not stack calls.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK);
        finish();
    }
}
