/*
 * Declares an empty final class with no fields or methods.
 */
package com.client.app.core.sdk.log;

public final class Marker {
}
