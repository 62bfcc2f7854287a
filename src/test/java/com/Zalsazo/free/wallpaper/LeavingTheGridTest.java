/*
 * Builds the grid with no images, takes its private interstitial ad by reflection, and checks what
 * Back does before and after that ad loads. The ad answers a request one second later on the main
 * looper, and the tests advance that looper by hand.
 */
package com.Zalsazo.free.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeavingTheGridTest {

    private ListImagenesActivity grid;
    private InterstitialAd ad;

    @Before
    public void openTheGrid() throws Exception {
        // An empty URL array gives the grid no cells and starts no downloads.
        ListImagenesActivity.IMGS = new String[0];
        grid = Robolectric.buildActivity(ListImagenesActivity.class).setup().get();
        // The field name must match the grid's private field, or getDeclaredField throws
        // NoSuchFieldException.
        Field field = ListImagenesActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        ad = (InterstitialAd) field.get(grid);
    }

    @Test
    public void backBeforeTheAdLoadsOpensIntroAtOnce() {
        // No looper time has passed yet, so the load that was posted with a one-second delay has
        // not run.
        assertFalse(ad.isLoaded());

        grid.onBackPressed();

        assertIntroStarted();
    }

    @Test
    public void backShowsTheLoadedAdWhoseCloseOpensIntroAndRequestsAnother() {
        // Idling for one second runs the delayed load.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ad.isLoaded());

        grid.onBackPressed();

        // show() uses up the loaded ad, and the loaded flag only turns true again when a new
        // request completes.
        assertFalse(ad.isLoaded());
        assertIntroStarted();
        // A second idle finds a new ad loaded, which proves that a request was made after the
        // close.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ad.isLoaded());
    }

    private void assertIntroStarted() {
        assertEquals(IntroActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        // The grid must also have finished, so that it does not stay below the intro.
        assertTrue(grid.isFinishing());
    }
}
