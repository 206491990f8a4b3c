/*
 * Adds a fragment to a container in one transaction, with no tag and no back stack entry.
 * commitAllowingStateLoss lets the add run even after state is saved.
 */
package com.dalmevio.mlw.rentcustomer.util.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void addFragment(FragmentManager fragmentManager, int container, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(container, fragment);
        transaction.commitAllowingStateLoss();
    }

}
