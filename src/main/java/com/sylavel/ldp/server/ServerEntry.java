/*
 * Plain name and URL pair; both fields stay null until set by the two-argument constructor or the
 * setters.
 */
package com.sylavel.ldp.server;

/**
 * A named server URL, stored as JSON through Gson.
 */
public class ServerEntry {
    private String name;
    private String url;

    public ServerEntry() {
    }

    public ServerEntry(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
