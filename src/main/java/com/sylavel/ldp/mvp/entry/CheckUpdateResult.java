/*
 * Plain data holder with three strings and a boolean; the field comments give each meaning.
 */
package com.sylavel.ldp.mvp.entry;

public class CheckUpdateResult {

    /**
     * 版本号
     */
    public String version;
    /**
     * 更新说明
     */
    public String desc;
    /**
     * 下载地址
     */
    public String download;
    /**
     * 是否需要强制更新
     */
    public boolean forceUpdate;

}
