/*
 * Checks that a refresh on the active messages screen is still running at 1 s and 2.5 s and has
 * ended by 5.5 s. The choreographer is paused and the main looper is stepped 16 ms at a time, so
 * animation frames advance with the clock.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sylavel.ldp.mvp.ui.activity.ActiveMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActiveMessageActivityTest extends AppTest {

    @Test
    public void refreshFinishesTwoSecondsAfterItStarts() {
        ActiveMessageActivity activity = Robolectric.buildActivity(ActiveMessageActivity.class).setup().get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) activity.findViewById(R.id.refresh_layout);
        ShadowChoreographer.setPaused(true); // one animation frame per clock step, as on a device
        refresh.autoRefresh();
        advance(1000); // the header has pulled down and the refresh callback runs (about 0.8 s)
        assertEquals(RefreshState.Refreshing, refresh.getState());
        // About 2.5 s in, the refresh is still running.
        advance(1500);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        // About 5.5 s in, the refresh has finished and the layout is back to its idle state.
        advance(3000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    private static void advance(int millis) {
        // Rounds up to whole 16 ms steps: 1000 runs steps 0 to 992, which is 63 steps or 1008 ms.
        for (int step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
