/*
 * A package-private class whose private constructor blocks creating instances.
 */
package com.client.app.core.sdk.log;

class Factory {

    private Factory() { }

}
