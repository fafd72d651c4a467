/*
 * Screen for keeping a list of web (H5) server entries, each a name and a URL, and choosing the
 * one in use. initData builds the long-press menu and reads the stored JSON list, falling back to
 * ServerConfig's base servers when it is absent or empty. It shows the list through the injected
 * adapter and saves it back. Tapping an entry stores its URL under web_server_url_using and closes
 * the screen with RESULT_OK. A long press offers delete or edit, and the form under the list adds
 * or updates entries, saving the list after each change.
 */
package com.sylavel.ldp.server;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.sylavel.ldp.prefs.PreferenceHelper;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.widget.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WebServerSettingActivity extends BaseActivity implements View.OnClickListener {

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
     * Set by a long press; the menu's delete and edit actions and the update branch of onClick all
     * read this index.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_setting;
    }

    @Override
    public void initView() {
        // initData uses the injected adapter straight away, so this injection has to have run
        // first.
        component.injectWebServerSetting(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle("Web服务器设置").setBackListener(backListener);
        createDialog();
        preferences = PreferenceHelper.getInstance(APP.getContext());
        serverListView.setAdapter(adapter);
        adapter.setData(loadServerList());
        setListeners();
        // Writing back right after loading stores the base-server defaults when nothing had been
        // saved yet.
        saveServerList();
    }

    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Index 0 deletes the long-pressed row and saves. Index 1 copies that row into the form
        // and tags btEdit with 2, which makes the next submit update the row rather than append
        // one.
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
                preferences.saveString("web_server_url_using", entry.getUrl());
                String s = preferences.getString("web_server_url_using");
                Toast.makeText(WebServerSettingActivity.this, "H5服务器切换后URL:" + s, Toast.LENGTH_SHORT).show();
                // The screen closes right after saving, returning RESULT_OK to an activity that
                // started it for a result.
                setResult(RESULT_OK);
                finish();
            }
        });

        serverListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                showDialog();
                // Consuming the long press keeps the normal item click, which would save the URL
                // and close the screen, from firing as well.
                return true;
            }
        });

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
                // A blank name or URL skips saving yet still hides the form. A URL without a
                // trailing / shows a toast and leaves the form open: one ending in "h5" fails, one
                // ending in "h5/" passes.
                if (etName.getText().length() > 0 && etUrl.getText().length() > 0) {
                    if (!url.endsWith("/")) {
                        showToast("服务器地址以 / 结尾");
                        break;
                    }

                    // Tag 1 comes from the add button and appends. Tag 2 comes from the edit menu;
                    // it changes the selected entry in place and then refreshes the list.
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
        // The full adapter list replaces whatever was stored under web_app_server_list.
        String myListJSON = gson.toJson(adapter.getData());
        preferences.saveString("web_app_server_list", myListJSON);
    }

    public List<ServerEntry> loadServerList() {
        Gson gson = new Gson();
        String myListJSON = preferences.getString("web_app_server_list");
        Type type = new TypeToken<ArrayList<ServerEntry>>() {
        }.getType();
        // Gson gives null for a missing or empty string. That and an empty list both load the base
        // servers, so removing every entry restores them on the next load.
        List<ServerEntry> myListUserObject = gson.fromJson(myListJSON, type);
        if (myListUserObject == null || myListUserObject.size() == 0) {
            return ServerConfig.getBaseServers();
        } else {
            return myListUserObject;
        }
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
