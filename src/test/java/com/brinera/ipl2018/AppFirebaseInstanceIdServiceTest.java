/*
 * Starts the instance-ID service under Robolectric, triggers a token refresh and checks that the
 * first entry logged under the NOTIFICATION tag reports the token as received.
 */
package com.brinera.ipl2018;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseInstanceIdServiceTest {

    @Test
    public void logsThatATokenWasReceived() {
        Robolectric.setupService(AppFirebaseInstanceIdService.class).onTokenRefresh();

        assertEquals("Refreshed token: received", ShadowLog.getLogsForTag("NOTIFICATION").get(0).msg);
    }
}
