/*
 * Checks under Robolectric that App.getInstance is the manifest's JXReleaseEallApplication, that
 * it keeps one AppViewModel, and that a LogoutEvent posted on RxBus clears the token saved in
 * SPManager and invalidates the one held by RequestParamKeeper.
 */
package com.dalmevio.mlw.rentcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.event.LogoutEvent;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsWithItsLogoutHandlerInPlace() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JXReleaseEallApplication);
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app.getViewModel(AppViewModel.class), app.getViewModel(AppViewModel.class));

        // The AppViewModel made at start turns a logout on the bus into a local logout.
        SPManager.getInstance().putValue("token", "t-1");
        // The token is set in both stores, so the checks after the post show that each one was
        // cleared and not merely never set.
        RequestParamKeeper.getInstance().initToken("t-1");
        assertTrue(RequestParamKeeper.getInstance().isTokenValid());
        // The asserts that follow run without advancing any looper, so the test relies on the
        // logout having been handled by the time post returns.
        RxBus.getInstance().post(new LogoutEvent());
        assertNull(SPManager.getInstance().getString("token", null));
        assertEquals(false, RequestParamKeeper.getInstance().isTokenValid());
    }
}
