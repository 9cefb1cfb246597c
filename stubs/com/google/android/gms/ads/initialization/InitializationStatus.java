/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
 * the status handed to the initialization listener.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
