/*
 * Has no members, and because its only constructor is private, no other class can create it.
 */
package com.client.app.core.sdk.async;

public class Tasks {

    private Tasks() {

    }
}
