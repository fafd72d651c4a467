/*
 * Supplies the two server root URLs: a flow root and a base root. Each getter reads its URL once
 * from PreferenceHelper, falls back to a built-in default when nothing is saved, and caches the
 * result in a static field. clear drops both caches, so a newly saved choice takes effect on the
 * next getter call. resolveUrl joins relative paths onto the base root, and the two list methods
 * return fixed labeled choices for each root.
 */
package com.sylavel.ldp.config;

import com.sylavel.ldp.APP;
import com.sylavel.ldp.prefs.PreferenceHelper;
import com.sylavel.ldp.server.ServerEntry;
import com.sylavel.ldp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    /**
     * Null means not yet loaded; any non-null value, saved or default, is kept until clear.
     */
    private static String flowBaseUrl;
    private static String baseUrl;

    private static PreferenceHelper store = PreferenceHelper.getInstance(APP.getContext());

    public static String getFlowBaseUrl() {
        if (flowBaseUrl == null) {
            String saved = store.getString("api_server_url_using");
            flowBaseUrl = StringUtils.isEmpty(saved) ? "http://server.example/payday-loan-flow/" : saved;
        }
        return flowBaseUrl;
    }

    public static String getBaseUrl() {
        if (baseUrl == null) {
            String saved = store.getString("web_server_url_using");
            baseUrl = StringUtils.isEmpty(saved) ? "http://server.example/" : saved;
        }
        return baseUrl;
    }

    public static void clear() {
        flowBaseUrl = null;
        baseUrl = null;
    }

    /**
     * Relative paths are prefixed with the base url; empty input yields "".
     */
    public static String resolveUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        else if (!url.startsWith("http")) {
            url = getBaseUrl() + url;
        }
        return url;
    }

    /**
     * The first and last entries carry the same URL as the default that getFlowBaseUrl falls back
     * to.
     */
    public static List<ServerEntry> getFlowServers() {
        List<ServerEntry> list = new ArrayList<>();
        list.add(new ServerEntry("初始化服务器", "http://server.example/payday-loan-flow/"));
        list.add(new ServerEntry("测试服务器", "http://203.0.113.10:18888/payday-loan-flow/"));
        list.add(new ServerEntry("预发服务器", "http://203.0.113.20:13333/payday-loan-flow/"));
        list.add(new ServerEntry("正式服务器", "http://server.example/payday-loan-flow/"));
        return list;
    }

    public static List<ServerEntry> getBaseServers() {
        List<ServerEntry> list = new ArrayList<>();
        list.add(new ServerEntry("初始化服务器", "http://server.example/"));
        list.add(new ServerEntry("测试服务器", "http://203.0.113.10:8400/"));
        list.add(new ServerEntry("预发服务器", "http://203.0.113.20:18186/"));
        list.add(new ServerEntry("正式服务器", "http://server.example/"));
        return list;
    }
}
