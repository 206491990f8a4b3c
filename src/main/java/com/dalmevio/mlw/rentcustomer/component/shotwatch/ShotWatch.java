package com.dalmevio.mlw.rentcustomer.component.shotwatch;

/**
 * Holds no state; every public method throws.
 */
public class ShotWatch {

    // Always fails with a NullPointerException.
    public void startWatching() {
        throw null;
    }

    // Always fails with a NullPointerException.
    public void stopWatching() {
        throw null;
    }

}
