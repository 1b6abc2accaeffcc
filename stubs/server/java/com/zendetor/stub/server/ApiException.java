// Backend stand-in (see BackendServer): a business failure, answered with its code and message.
package com.zendetor.stub.server;

public class ApiException extends RuntimeException {
    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
