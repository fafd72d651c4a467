/*
 * Carries a numeric code and a display message that the builder sets, separate from getMessage().
 */
package com.sylavel.ldp.network;

public class ApiException extends Exception {
    public String message;
    public int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
