package com.client.app.core.sdk.log;

import com.client.app.core.sdk.text.Strings;

public class FormatMessage {
    private Object[] args;

    String message;

    private Throwable cause;

    public FormatMessage(String message) {
        this(message, null, null);
    }

    // content, parameter, exception
    // With a throwable, it is taken to be the last argument and is left out of args
    public FormatMessage(String message, Object[] args, Throwable t) {
        this.message = message;
        this.cause = t;

        if (t == null) {
            this.args = args;
        } else {
            if (args == null || args.length == 0) {
                throw new IllegalStateException(Strings.get("", ""));
            } else {
                Object[] tArg = new Object[args.length - 1];
                System.arraycopy(args, 0, tArg, 0, tArg.length);
                this.args = tArg;
            }
        }
    }

    public static FormatMessage EMPTY = new FormatMessage(null);

}
