package com.sylavel.ldp.mvp.entry;

/**
 * 登录结果. Holds the session token, null until set.
 */
public class LoginData {

    private String session_token;

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }
}
