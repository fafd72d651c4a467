/*
 * Drives the main screen's bottom tabs and back key. The first three tabs switch fragments; the
 * fourth, with no user, opens login and leaves the current tab and fragment selected, and after
 * signIn it shows the personal fragment. Back once shows a tip, twice finishes. The helpers idle
 * the main looper after each action so fragment changes are done before the checks.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragment;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragment;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragment;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchFragmentsAndTheFourthAsksLoggedOutUsersToLogIn() {
        MainActivity main = startMain();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.tab2);
        assertTrue(shown(main) instanceof LoanFragment);
        click(main, R.id.tab3);
        assertTrue(shown(main) instanceof ActiviteFragment);

        click(main, R.id.tab4);
        // The refused tab opens login and the selection stays on tab 3.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(main) instanceof ActiviteFragment);
        assertTrue(main.findViewById(R.id.tab3).isSelected());
        assertFalse(main.findViewById(R.id.tab4).isSelected());

        // Signs in without the login screen, so the next click on tab 4 goes through.
        signIn("13800000001");
        click(main, R.id.tab4);
        assertTrue(shown(main) instanceof SelfFragment);
        click(main, R.id.tab1);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab1).isSelected());
        assertFalse(main.findViewById(R.id.tab4).isSelected());
    }

    @Test
    public void backTwiceFinishesAfterTheTip() {
        MainActivity main = startMain();
        // The first back only shows the tip.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Opens the main screen as the splash does, with an extras bundle. */
    private static MainActivity startMain() {
        Intent intent = new Intent(APP.getContext(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the first fragment transaction finish before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails if more than one fragment is visible; returns null when none is.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(visible);
                visible = fragment;
            }
        }
        return visible;
    }
}
