/*
 * Tests MainActivity under Robolectric: the toolbar and drawer it builds, the three buttons that
 * open the calculators, the interstitial ad shown before one of them, and the intents that the
 * drawer's menu items start. Each test gets a fresh activity from setUp, built after the rater's
 * static instance is cleared. Started activities are read back from the shadow's queue, one for
 * each getNextStartedActivity call.
 */
package com.teltator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        f.a.a.a_2.g = null; // the rater singleton outlives a test
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent select(int itemId) {
        // Runs the item's selection handling as a tap would, without the drawer having to be open.
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Gives null when the item started no activity, so callers that read the intent would then
        // throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertView(int itemId, int linkId) {
        Intent intent = select(itemId);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(linkId), intent.getDataString());
    }

    @Test
    public void startsWithToolbarDrawerAndButtons() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // A shared themed context shows that the toolbar was installed as the support action bar.
        assertSame(toolbar.getContext(), actionBar.getThemedContext());
        // Neither the title flag nor the home-as-up flag may be set, yet the toolbar must still
        // carry a navigation icon.
        assertEquals(0, actionBar.getDisplayOptions()
                & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP));
        assertNotNull(toolbar.getNavigationIcon());

        // The navigation icon is an ImageButton child of the toolbar, and clicking it toggles the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Robolectric draws no frames, so the drawer's slide is stepped here.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each call advances the drawer's scroller by one step; 50 steps of 20 ms give one
            // second of animation time.
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        // Progress 1 means the icon has fully turned, so the toggle followed the drawer all the
        // way open.
        assertEquals(1f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
        // Eight items: six links, share and exit.
        assertEquals(8, activity.navigationView.getMenu().size());

        // Child 0 of the drawer layout is the main content, and its children 1 to 3 are taken to
        // be the three calculator buttons.
        LinearLayout content = (LinearLayout) activity.drawerLayout.getChildAt(0);
        for (int i = 1; i <= 3; i++) {
            // isShown fails if the button or any of its ancestors isn't VISIBLE.
            assertTrue(content.getChildAt(i).isShown());
        }
    }

    @Test
    public void buttonsOpenTheCalculators() {
        LinearLayout content = (LinearLayout) activity.drawerLayout.getChildAt(0);
        Class<?>[] calculators = {wh_calculator.class, vwa_calculator.class, kw_to_hp_calculator.class};
        for (int i = 0; i < 3; i++) {
            // Button i + 1 opens calculators[i]; with no ad loaded, each one starts its calculator
            // at once.
            content.getChildAt(i + 1).performClick();
            assertEquals(calculators[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loadedInterstitialOpensTheCalculatorOnceClosed() {
        // InterstitialAd.isLoaded, as shown, always returns false, so it is overridden here to
        // take the ad path.
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        // null is passed as the clicked view, so btn2Click must not use its argument.
        activity.btn2Click(null);
        // Nothing starts while the ad is showing; the calculator waits until the ad is closed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // show() reports the close through a post to the main looper, so idling runs onAdClosed,
        // which starts the calculator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(vwa_calculator.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        // Each item must start ACTION_VIEW with the matching string resource as its data.
        assertView(R.id.item_twitter, R.string.twitterprofilelink);
        assertView(R.id.item_web, R.string.webprofilelink);
        assertView(R.id.item_yt, R.string.youtubeprofilelink);
        assertView(R.id.item_moreapps, R.string.morepaslink);
        assertView(R.id.item_privacy, R.string.privacyurllink);
        assertView(R.id.item_facebook, R.string.facebookpagelink);

        Intent share = select(R.id.item_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the share text is fixed: it must end with the app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.teltator.calculator"));

        // Exit starts nothing and finishes the activity.
        select(R.id.item_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookItemOpensTheAppWhenInstalled() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registering the package makes the app look installed, so the item uses the app's own
        // page scheme instead of the web link.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertTrue(select(R.id.item_facebook).getDataString().startsWith("fb://page/"));
    }
}
