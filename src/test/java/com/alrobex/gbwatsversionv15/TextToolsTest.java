/*
 * Runs the text tool screens in Robolectric and checks their output text, toasts, clipboard and
 * the intents they start. Share tests first call installSharing, because setUp makes unresolvable
 * starts throw. Conversion is checked against blocks rebuilt from the app's own asset templates.
 * Repeater cases go through repeat(), which fills the fields and ticks option checkboxes before
 * the generate click. Caption categories are opened by handing each started intent to a freshly
 * built CaptionItemActivity.
 */
package com.alrobex.gbwatsversionv15;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.GBActivity.CaptionItemActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.TextRepeater;
import com.alrobex.gbwatsversionv15.GBActivity.TexttoemojiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.alrobex.gbwatsversionv15.HomeConfig.secondLater;
import static com.alrobex.gbwatsversionv15.HomeConfig.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text tools hub, text to emoji, the text repeater and the captions, with ads off. As on a
 * device, starting an activity that nothing handles throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alrobex.gbwatsversionv15")
public class TextToolsTest {
    /**
     * One supplementary code point written as a surrogate pair, so its String length is 2. The
     * conversion tests rely on it counting as a single emoji.
     */
    static final String EMOJI = "\uD83D\uDE00";

    @Before
    public void setUp() {
        HomeConfig.store("\"adstatus\":\"0\"", "[]");
        // The sharing tests therefore install a matching app first, or their share click would
        // throw ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Installs an app with an activity that takes shared plain text. */
    static void installSharing(String packageName) throws IntentFilter.MalformedMimeTypeException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(pm).installPackage(info);
        // The activity is named after the package plus ".Share". The DEFAULT category is needed
        // for an implicit ACTION_SEND start to resolve to it.
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        shadowOf(pm).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(pm).addIntentFilterForActivity(share, filter);
    }

    /**
     * Reads item 0 of the primary clip; it throws if nothing has been copied.
     */
    static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void hubOpensEachTextTool() {
        GbTextToolMainActivity hub = Robolectric.setupActivity(GbTextToolMainActivity.class);
        tap(hub.findViewById(R.id.imgtexttoemoji));
        assertEquals(TexttoemojiActivity.class.getName(), next(hub));
        tap(hub.findViewById(R.id.imgtextRepeater));
        assertEquals(TextRepeater.class.getName(), next(hub));
        tap(hub.findViewById(R.id.imgcaption));
        assertEquals(CaptionActivity.class.getName(), next(hub));
    }

    /**
     * Fills both inputs and clicks convert directly, skipping the tap gates since only one click
     * happens per screen.
     */
    private static TexttoemojiActivity convert(String text, String emoji) {
        TexttoemojiActivity screen = Robolectric.setupActivity(TexttoemojiActivity.class);
        screen.inputtextedit.setText(text);
        screen.emojeeText.setText(emoji);
        screen.convertButton.performClick();
        return screen;
    }

    /** One character's block: its template with each '*' made the emoji, then a blank line. */
    private static String block(String asset) throws IOException {
        try (InputStream stream = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            String template = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            // Checks that the template really contains '*', so the expected block differs from the
            // raw asset and a conversion that skips substitution cannot pass.
            assertTrue(asset, template.contains("*"));
            return template.replace("*", EMOJI) + "\n\n";
        }
    }

    @Test
    public void textToEmojiBuildsArtToCopyShareAndClear() throws Exception {
        installSharing("com.whatsapp");
        TexttoemojiActivity screen = convert("Hi?", EMOJI);
        // "Hi?" maps to the capital template H.txt, the small-letter template lowi.txt and
        // ques.txt for '?'. The whole result starts with ".\n".
        String art = ".\n" + block("H.txt") + block("lowi.txt") + block("ques.txt");
        assertEquals(art, screen.convertedText.getText().toString());

        // The share after copy must resolve to the sharing activity installed above and carry the
        // same art as EXTRA_TEXT.
        screen.copyBtn.performClick();
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals(art, clipboard());
        screen.shareButton.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(art, share.getStringExtra(Intent.EXTRA_TEXT));

        // After clearing, share must refuse with a toast and start nothing, so null is expected
        // from the queue.
        screen.cleartextimg.performClick();
        assertEquals("", screen.convertedText.getText().toString());
        screen.shareButton.performClick();
        assertEquals("Convert text to share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void textToEmojiAsksForTextThenForOneEmoji() {
        assertEquals("", convert("", EMOJI).convertedText.getText().toString());
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals("", convert("Hi", EMOJI + EMOJI).convertedText.getText().toString());
        assertEquals("Enter Emoji", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCharacterKindTakesItsTemplateAndOthersAreSkipped() throws Exception {
        // Capital and digit by their own name, small letter as "low" + letter; space and '!'
        // have no template.
        TexttoemojiActivity screen = convert("Az9 !", EMOJI);
        assertEquals(".\n" + block("A.txt") + block("lowz.txt") + block("9.txt"), screen.convertedText.getText().toString());
    }

    /**
     * Each tick id is clicked in the given order, e.g. addspacechx then linenextchx for space and
     * new line.
     */
    private static TextRepeater repeat(String message, String count, int... ticks) {
        TextRepeater screen = Robolectric.setupActivity(TextRepeater.class);
        screen.repeatmeassageedit.setText(message);
        screen.countmeassageedit.setText(count);
        for (int tick : ticks) {
            screen.findViewById(tick).performClick();
        }
        return screen;
    }

    @Test
    public void repeaterRepeatsSharesToMessengerAndClosesOnBack() throws Exception {
        installSharing("com.whatsapp");
        TextRepeater screen = repeat("hi", "3", R.id.addspacechx, R.id.linenextchx);
        screen.sendmeassageimg.performClick();
        assertEquals("hi \nhi \nhi \n", screen.editmeassagegenerate.getText().toString());
        assertEquals(View.VISIBLE, screen.editmeassagegenerate.getVisibility());

        screen.sharemeassageimg.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("hi \nhi \nhi", share.getStringExtra(Intent.EXTRA_TEXT));

        // Goes through tap because the back image is behind the click gate.
        tap(screen.findViewById(R.id.backimg));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repeaterSharesToBusinessAppElseSaysNotInstalled() throws Exception {
        TextRepeater screen = repeat("hi", "2");
        screen.sendmeassageimg.performClick();
        screen.sharemeassageimg.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("WashaAp doesn't installed", ShadowToast.getTextOfLatestToast());

        installSharing("com.whatsapp.w4b");
        screen.sharemeassageimg.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", share.getPackage());
        assertEquals("hihi", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void repeaterRefusesBadCountAndEmptySeparator() {
        String[][] cases = {{"", "Please enter count..."}, {"201", "Please enter count value below 200..."},
                {"3.5", "Please enter count value in decimal "}};
        for (String[] c : cases) {
            TextRepeater screen = repeat("hi", c[0]);
            screen.sendmeassageimg.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, screen.editmeassagegenerate.getVisibility());
        }
        // Ticking the separator option enables its field; leaving it empty must block generation.
        TextRepeater screen = repeat("hi", "2", R.id.charaddchx);
        assertTrue(screen.othercharmeassageedit.isEnabled());
        screen.sendmeassageimg.performClick();
        assertEquals("Enter character first", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.editmeassagegenerate.getVisibility());
    }

    @Test
    public void repeatAddsSpaceSeparatorAndNewLineAfterEveryCopyUpTo200() {
        TextRepeater screen = repeat(" ab ", "2", R.id.addspacechx, R.id.charaddchx, R.id.linenextchx);
        screen.othercharmeassageedit.setText(" - ");
        screen.sendmeassageimg.performClick();
        assertEquals("ab -\nab -\n", screen.editmeassagegenerate.getText().toString());

        screen = repeat("a", "200");
        screen.sendmeassageimg.performClick();
        assertEquals(new String(new char[200]).replace('\0', 'a'), screen.editmeassagegenerate.getText().toString());
    }

    @Test
    public void captionsOpenEachCategoryUnderItsTitleToCopyAndShare() throws Exception {
        installSharing("com.whatsapp");
        CaptionActivity categories = Robolectric.setupActivity(CaptionActivity.class);
        GridView grid = categories.simpleGrid;
        assertEquals(6, grid.getAdapter().getCount());
        String[] titles = {"#BEST", "#CLEVER", "#COOL", "#CUTE", "#FITNESS", "#FUNNY"};
        int[] arrays = {R.array.s_best, R.array.s_clever, R.array.s_cool, R.array.s_cute, R.array.s_fitness, R.array.s_funny};
        CaptionItemActivity captions = null;
        for (int i = 0; i < 6; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(categories.typeArraY[i], shadowOf(((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            // The grid click does not go through tap, so secondLater runs before each one instead.
            secondLater();
            grid.performItemClick(cell, i, i);
            Intent open = shadowOf(categories).getNextStartedActivity();
            captions = Robolectric.buildActivity(CaptionItemActivity.class, open).setup().get();
            assertEquals(titles[i], captions.textnotitle.getText().toString());
            String[] expected = categories.getResources().getStringArray(arrays[i]);
            assertTrue(expected.length > 0);
            assertArrayEquals(expected, captions.items);
            assertEquals(expected.length, captions.listViews.getAdapter().getCount());
        }

        // Row 1 of the last category is copied and then shared. The share is looked up on the
        // application's shadow, where this row's start is expected to land.
        ListAdapter rows = captions.listViews.getAdapter();
        View row = rows.getView(1, null, captions.listViews);
        row.findViewById(R.id.copy_button).performClick();
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals(captions.items[1], clipboard());
        row.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(captions.items[1], share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
