/*
 * Unchecked exception with message, no-argument and wrapped-cause constructors, each passed
 * straight to RuntimeException.
 */
package com.pelrador.vhjwf.uvzkbw.reflect;

public class Failure extends RuntimeException {
    public Failure(String string) {
        super(string);
    }

    public Failure() {
        super();
    }

    public Failure(Throwable e) {
        super(e);
    }
}
