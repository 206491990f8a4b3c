/*
 * Builds a fragment of type T for the name a router passes.
 */
package com.dalmevio.mlw.rentcustomer.util.fragment;

import androidx.fragment.app.Fragment;

/**
 * 介绍 : 用来构造Fragment
 */
public interface IFragmentFactory<T extends Fragment> {
    T createFragment(String content);
}
