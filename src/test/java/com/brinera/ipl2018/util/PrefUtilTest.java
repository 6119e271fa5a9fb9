/*
 * Checks that PrefUtil starts with no vote and no team, that a stored vote and team are read back
 * by a second PrefUtil on the same application, and that clearing through one instance empties
 * what the other reads.
 */
package com.brinera.ipl2018.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void remembersTheSeasonWinnerVoteUntilCleared() {
        PrefUtil prefUtil = new PrefUtil(RuntimeEnvironment.getApplication());
        assertFalse(prefUtil.getVotingStatusForSeasonWinnerPoll());
        assertNull(prefUtil.getTeamWhichIamVotedForSeasonPoll());

        prefUtil.setVotedForSeasonWinner("CSK");
        prefUtil.setTeamWhichIamVotedForSeasonWinner("CSK");
        // A fresh instance shows the values live in shared storage, not in the object.
        PrefUtil readBack = new PrefUtil(RuntimeEnvironment.getApplication());
        assertTrue(readBack.getVotingStatusForSeasonWinnerPoll());
        assertEquals("CSK", readBack.getTeamWhichIamVotedForSeasonPoll());

        readBack.clearPreference();
        assertFalse(prefUtil.getVotingStatusForSeasonWinnerPoll());
        assertNull(prefUtil.getTeamWhichIamVotedForSeasonPoll());
    }
}
