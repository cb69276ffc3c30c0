/*
 * Declares an empty public class with no fields or methods.
 */
package com.client.app.core.sdk.device;

public class Profile {
}
