/*
 * Robolectric tests that fake the Android release string and SDK level, launch MainActivity, and
 * check that each check-row icon and the verdict message turn green or red. Both Build values are
 * set before the activity is built, so its setup sees them.
 */
package com.lanredor;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    <T extends android.view.View> T view(String release, int sdk, int id) {
        ShadowBuild.setVersionRelease(release);
        // SDK_INT is a static field, so it is overwritten through reflection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(id);
    }

    int icon(String release, int sdk, int id) {
        // Reads only the top-left pixel; the cast fails unless the icon is a BitmapDrawable.
        return ((BitmapDrawable) this.<ImageView>view(release, sdk, id).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void releaseRow() {
        // Same SDK, differing release strings, isolating the release row.
        assertEquals(Color.GREEN, icon("10", 35, R.id.version_cb));
        assertEquals(Color.RED, icon("8.1.0", 35, R.id.version_cb));
    }

    @Test
    public void sdkRow() {
        assertEquals(Color.GREEN, icon("15", 28, R.id.sdk_cb));
        // 28 passes and 27 fails.
        assertEquals(Color.RED, icon("15", 27, R.id.sdk_cb));
    }

    @Test
    public void verdict() {
        TextView m = view("10", 28, R.id.message_txt);
        assertTrue(m.getText().toString().startsWith("Your tablet meet"));
        assertNotEquals(Color.RED, m.getCurrentTextColor());
        // Each case breaks one check: the non-numeric release "Q", or SDK 27.
        for (TextView f : new TextView[] {view("Q", 28, R.id.message_txt), view("10", 27, R.id.message_txt)}) {
            assertTrue(f.getText().toString().startsWith("Your tablet does not"));
            assertEquals(Color.RED, f.getCurrentTextColor());
        }
    }
}
