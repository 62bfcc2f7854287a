/*
 * Checks that the manifest's launcher is the intro screen and that the intro's labelled button
 * starts the grid activity.
 */
package com.Zalsazo.free.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void theAppStartsAtIntro() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER intent from the manifest, as the home screen does.
        assertEquals(IntroActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
    }

    @Test
    public void theButtonOpensTheGrid() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Button button = intro.findViewById(R.id.gallery);
        // The button must carry a visible label.
        assertNotEquals("", button.getText().toString());

        // performClick runs the click listener synchronously, so the start is already recorded.
        button.performClick();

        assertEquals(ListImagenesActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
