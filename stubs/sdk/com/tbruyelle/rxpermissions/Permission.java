package com.tbruyelle.rxpermissions;

/** Stand-in for RxPermissions' Permission (not served by any registry). */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
