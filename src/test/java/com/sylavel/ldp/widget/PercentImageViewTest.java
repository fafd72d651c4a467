/*
 * Measures PercentImageView under different MeasureSpec pairs through assertMeasured, which calls
 * measure and compares the measured width and height. One view is inflated from the activity row
 * layout, where both aspect attributes are set. The other two are built in code, one with only
 * aspectX and one with no attributes.
 */
package com.sylavel.ldp.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import com.sylavel.ldp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PercentImageViewTest {

    @Test
    public void anExactSideSetsTheOtherByTheRatioWhenBothAreGiven() {
        // the activity row: aspectX 2.7 (width), aspectY 1 (height)
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_activity_item, null);
        View image = row.findViewById(R.id.iv_activity);
        // With both aspects set, whichever side is EXACTLY fixes the other. An exact width of 270
        // / 2.7 gives height 100 even against an exact height of 50, and an exact height of 100
        // gives width 270 under an AT_MOST width.
        assertMeasured(image, exact(270), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 270, 100);
        assertMeasured(image, exact(270), exact(50), 270, 100);
        assertMeasured(image, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), exact(100), 270, 100);
        // With neither side exact, the ratio is not applied and the view takes both AT_MOST
        // limits, 1000 by 500.
        assertMeasured(image, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), 1000, 500);

        View onlyWidth = new PercentImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.aspectX, "2").build());
        // With only aspectX set, or with no aspect at all, the ratio is not applied either, so the
        // view takes the exact width and the AT_MOST height, 300 by 40.
        assertMeasured(onlyWidth, exact(300), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST), 300, 40);
        View plain = new PercentImageView(RuntimeEnvironment.getApplication());
        assertMeasured(plain, exact(300), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST), 300, 40);
    }

    private static int exact(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static void assertMeasured(View view, int widthSpec, int heightSpec, int width, int height) {
        view.measure(widthSpec, heightSpec);
        assertEquals(width, view.getMeasuredWidth());
        assertEquals(height, view.getMeasuredHeight());
    }
}
