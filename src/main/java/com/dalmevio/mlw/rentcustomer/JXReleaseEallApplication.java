/*
 * Application subclass whose startup is exactly App's, delegated unchanged.
 */
package com.dalmevio.mlw.rentcustomer;

public class JXReleaseEallApplication extends App {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
