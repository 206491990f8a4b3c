/*
 * Empty subclass of JPush's JCommonService; all of its behavior comes from the superclass.
 */
package com.dalmevio.mlw.rentcustomer.component.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
