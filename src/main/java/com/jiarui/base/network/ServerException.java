package com.jiarui.base.network;

/**
 * An answer whose code is not success; body is the answer's JSON, for callers that read the code.
 */
public class ServerException extends RuntimeException {
    private final String body;

    public ServerException(String message, String body) {
        super(message);
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
