/*
 * Holds a package-private log tag constant and nothing else.
 */
package com.seltezo.control.data.network;

public final class DocumentApiKt {
    static final String TAG = "DocumentApi";
}
