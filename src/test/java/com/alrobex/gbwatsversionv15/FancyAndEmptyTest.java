/*
 * Checks the fancy-text and empty-message screens with ads off. Each test opens its screen, types
 * or taps, and then reads the toast, the clipboard or the next started intent. The setup turns on
 * activity checks, so an intent that no installed package handles throws instead of being
 * recorded. For that reason, packages are registered through installSharing before any send is
 * expected to succeed.
 */
package com.alrobex.gbwatsversionv15;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alrobex.gbwatsversionv15.GBActivity.FancyStyleActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbEmptyMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.alrobex.gbwatsversionv15.HomeConfig.tap;
import static com.alrobex.gbwatsversionv15.TextToolsTest.clipboard;
import static com.alrobex.gbwatsversionv15.TextToolsTest.installSharing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fancy text and the empty message, with ads off; starting what nothing handles throws. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alrobex.gbwatsversionv15")
public class FancyAndEmptyTest {

    /**
     * Runs before every test, so each screen sees the same stored config with no ad state left
     * over from an earlier test.
     */
    @Before
    public void setUp() {
        // The appdetail fragment turns ads off and the promoted-apps list is empty, so taps go
        // straight to their target screens.
        HomeConfig.store("\"adstatus\":\"0\"", "[]");
        // With activity checks on, starting an intent that nothing resolves throws, so the
        // negative cases test the screens' own not-installed handling.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Builds a fresh view for one adapter position and reads its styled text, without depending on
     * list layout or scrolling.
     */
    private static String row(FancyStyleActivity screen, int position) {
        View row = screen.listViews.getAdapter().getView(position, null, screen.listViews);
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Covers the first style: copy puts the styled text on the clipboard, share sends it as plain
     * text, and the back icon closes the screen.
     */
    @Test
    public void fancyTextShowsStylesToCopyAndShareAndClosesOnBack() throws Exception {
        // The share below must resolve to a handler, or the activity check would throw.
        installSharing("com.whatsapp");
        FancyStyleActivity screen = Robolectric.setupActivity(FancyStyleActivity.class);
        // Setting the input text alone repopulates the adapter; no button press is needed.
        screen.fancyinputedit.setText("Hi 5!");
        ListAdapter rows = screen.listViews.getAdapter();
        // There is one row per entry in the static styles array.
        assertEquals(FancyStyleActivity.styles.length, rows.getCount());
        assertEquals("𝐇𝐢 𝟓!", row(screen, 0));

        // A newly built row binds its copy and share buttons to position 0.
        View bold = rows.getView(0, null, screen.listViews);
        bold.findViewById(R.id.copy_button).performClick();
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("𝐇𝐢 𝟓!", clipboard());
        bold.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("𝐇𝐢 𝟓!", share.getStringExtra(Intent.EXTRA_TEXT));

        // tap is used instead of performClick because the back icon passes through the ad gate's
        // 700 ms tap guard.
        tap(screen.findViewById(R.id.backimg));
        assertTrue(screen.isFinishing());
    }

    /**
     * Only ASCII letters and digits are mapped; the space, punctuation, the accented letter and
     * the emoji pass through unchanged.
     */
    @Test
    public void stylesMoveAsciiLettersAndDigitsOnlyAndNoTextShowsNoRows() {
        FancyStyleActivity screen = Robolectric.setupActivity(FancyStyleActivity.class);
        // The input mixes upper and lower case, the extreme digits 0 and 9, ASCII punctuation, a
        // non-ASCII letter and a surrogate-pair emoji.
        screen.fancyinputedit.setText("Az 09?é😀");
        // Bold, bold italic, bold script, bold fraktur, monospace, full width; the italic, script
        // and fraktur styles have no digits of their own.
        String[] expected = {"𝐀𝐳 𝟎𝟗?é😀", "𝑨𝒛 09?é😀", "𝓐𝔃 09?é😀", "𝕬𝖟 09?é😀", "𝙰𝚣 𝟶𝟿?é😀", "Ａｚ ０９?é😀"};
        assertEquals(expected.length, screen.listViews.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], row(screen, i));
        }
        // Empty input gives zero rows, not rows of empty text.
        screen.fancyinputedit.setText("");
        assertEquals(0, screen.listViews.getAdapter().getCount());
    }

    /**
     * The messenger package is preferred, the business package is the fallback, and with neither
     * present a toast is shown.
     */
    @Test
    public void emptyMessageGoesToMessengerElseBusinessElseSaysNotInstalled() throws Exception {
        GbEmptyMessageActivity screen = Robolectric.setupActivity(GbEmptyMessageActivity.class);
        View send = screen.findViewById(R.id.sendemptybtn);
        send.performClick();
        // With neither package installed, nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("WashaAp doesn't installed", ShadowToast.getTextOfLatestToast());

        // With only the business package present, the send intent targets it.
        installSharing("com.whatsapp.w4b");
        send.performClick();
        Intent message = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertEquals("com.whatsapp.w4b", message.getPackage());
        // The sent text is the single escaped character, never an empty string.
        assertEquals("\u2063", message.getStringExtra(Intent.EXTRA_TEXT));

        // Once the messenger package is also present, it wins even though the business package is
        // still installed.
        installSharing("com.whatsapp");
        send.performClick();
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getPackage());

        tap(screen.findViewById(R.id.backimg));
        assertTrue(screen.isFinishing());
    }
}
