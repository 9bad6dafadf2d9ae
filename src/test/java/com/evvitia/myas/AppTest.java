/*
 * Robolectric tests for launching the app and for its home-screen widget. The first test checks
 * that the launcher intent opens MainActivity with the expected title. The widget tests store
 * string preferences in widget_prefs, then add a widget through Launch. They then check the root
 * background colour, the font colour of each text view and the texts, read in Launch.TEXTS order.
 */
package com.evvitia.myas;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The Robolectric application, passed to the Launch helpers and used for the shared
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensMainActivityWithAppLabel() {
        Intent intent = Launch.launchIntent(app);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("资产", Robolectric.buildActivity(MainActivity.class, intent).setup().get().getTitle());
    }

    /**
     * The prefs array alternates key and value, so it must hold an even number of entries;
     * background and font are expected ARGB colours.
     */
    private void assertWidget(int background, int font, String texts, String... prefs) {
        SharedPreferences.Editor editor = app.getSharedPreferences("widget_prefs", 0).edit();
        for (int i = 0; i < prefs.length; i += 2) {
            editor.putString(prefs[i], prefs[i + 1]);
        }
        // commit writes synchronously, so the values are stored before addWidget builds the view
        // that reads them.
        editor.commit();
        View view = Launch.addWidget(app);
        // The cast requires the widget root to have a plain colour background.
        assertEquals(background, ((ColorDrawable) view.findViewById(R.id.widgetRoot).getBackground()).getColor());
        String shown = "";
        for (int id : Launch.TEXTS) {
            TextView text = view.findViewById(id);
            assertEquals(font, text.getCurrentTextColor());
            // Each text is followed by a semicolon, so the expected string also ends with one.
            shown += text.getText() + ";";
        }
        assertEquals(texts, shown);
    }

    @Test
    public void widgetShowsStoredSummaryAndColours() {
        // Stored "#336699" is expected back as 0xFF336699, with full alpha added to the six hex
        // digits.
        assertWidget(0xFF336699, 0xFFFFFF00, "资产;¥12,000;¥35/天;4 在役 | 2 退役;", "assets", "¥12,000",
                "dailyIncome", "¥35", "active", "4", "retired", "2", "bgColor", "#336699", "fontColor", "#FFFF00");
    }

    @Test
    public void widgetDefaultsAndColourFallbacks() {
        assertWidget(0xFFFFFFFF, 0xFF000000, "资产;¥0;¥0/天;0 在役 | 0 退役;");
        // "336699" lacks the hash and "#12345" has five digits, so both give the same white and
        // black as no stored colours.
        assertWidget(0xFFFFFFFF, 0xFF000000, "资产;¥0;¥0/天;0 在役 | 0 退役;", "bgColor", "336699", "fontColor", "#12345");
    }
}
