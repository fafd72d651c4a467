/*
 * Bean holding a mobile number and a session token, each behind a plain getter and setter. The
 * setters do no checking, so either value may be null.
 */
package com.sylavel.ldp.mvp.entry;

public class UserInfo {

    private String mobile;
    private String session_token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }
}
