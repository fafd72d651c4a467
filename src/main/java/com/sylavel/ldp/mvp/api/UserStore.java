/*
 * Declares how the current user is read, saved and checked as logged in.
 */
package com.sylavel.ldp.mvp.api;

import com.sylavel.ldp.mvp.entry.UserInfo;

public interface UserStore {

    UserInfo getUser();

    boolean saveUser(UserInfo userInfo);

    boolean isLoggedIn();
}
