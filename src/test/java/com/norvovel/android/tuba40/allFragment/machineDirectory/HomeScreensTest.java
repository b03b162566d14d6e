/*
 * Launches two home-tab screens directly under Robolectric and reads their TextViews. The article
 * details screen gets an intent carrying a serialized article bean under the key "xxtdOrXwzxBean".
 * The material procurement screen is built with no extras. No server is started, so every
 * assertion depends only on the intent and the layout.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.XxtdOrXwzxBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's screens opened as its rows and tiles open them: an article, and material
 * procurement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private static String text(Activity activity, int id) {
        // Trims the text, so whitespace the screen puts around a value does not affect the
        // comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void anArticleShowsWhatItsRowPasses() {
        XxtdOrXwzxBean article = new XxtdOrXwzxBean();
        // With category 2 the screen is expected to show the heading asserted on tv_title below.
        article.category = 2;
        article.title = "本周气温回升";
        article.createTime = "2024-03-06 08:00:00";
        // The content is HTML, and the expected tv_content text is this string with its tags
        // removed, so the screen must render the markup rather than show it raw.
        article.content = "<p>午后风力较大，<b>注意防风</b>。</p>";
        article.logo = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XxtdOrXwzxDetailsActivity.class)
                .putExtra("xxtdOrXwzxBean", article);
        Activity activity = Robolectric.buildActivity(XxtdOrXwzxDetailsActivity.class, intent).setup().get();

        assertEquals("新闻资讯", text(activity, R.id.tv_title));
        assertEquals("本周气温回升", text(activity, R.id.tv_name));
        assertEquals("2024-03-06 08:00:00", text(activity, R.id.tv_time));
        assertEquals("午后风力较大，注意防风。", text(activity, R.id.tv_content));
    }

    @Test
    public void materialProcurementOpensTitled() {
        Activity activity = Robolectric.buildActivity(AgriculturalMaterialProcurementAllTypeActivity.class).setup().get();

        assertEquals("农资采购", text(activity, R.id.tv_title));
    }
}
