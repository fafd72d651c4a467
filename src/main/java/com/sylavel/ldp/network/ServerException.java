/*
 * Unchecked so ResultUnwrapFunc can throw it from inside Func1. The server status and message are
 * kept in their own fields, apart from getMessage().
 */
package com.sylavel.ldp.network;

/**
 * Server exception
 */

public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
