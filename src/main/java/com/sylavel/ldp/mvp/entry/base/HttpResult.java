package com.sylavel.ldp.mvp.entry.base;

/**
 * 接口返回. status 200 is OK; any other status carries an error message.
 */
public class HttpResult<T> {

    public int status;
    public String message;
    public T data;
}
