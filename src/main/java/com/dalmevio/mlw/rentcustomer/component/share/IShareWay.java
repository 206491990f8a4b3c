/*
 * Single-method contract: a sharing channel sends shareInfo from an activity.
 */
package com.dalmevio.mlw.rentcustomer.component.share;

import android.app.Activity;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;

public interface IShareWay {

    void share(Activity activity, IShareInfo shareInfo);

}
