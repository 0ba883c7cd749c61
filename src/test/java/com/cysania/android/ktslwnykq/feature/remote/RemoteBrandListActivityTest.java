/*
 * Opens the brand picker with type, remote_type and scene_type extras, then checks its sectioned
 * ListView, brand grid, letter index bar and search box. The adapter mixes header rows and brand
 * rows. Each brand's name must contain its sort letter right after an opening parenthesis, which
 * ties the row to its section. A pick from either the list or the grid starts
 * TelevisionRemoteActivity, with the remotename extra set to the brand name plus the suffix 电视.
 * Searching filters the rows and cuts the sections down to the letters that are left.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.adapter.RemoteBrandSectionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RemoteBrandListActivityTest extends AdTestSupport {

    @Test
    public void sectionsSearchIndexAndPicksOpenTheRemoteOfItsType() {
        Intent start = new Intent().putExtra("type", 0).putExtra("remote_type", 2).putExtra("scene_type", 1);
        RemoteBrandListActivity picker = Robolectric.buildActivity(RemoteBrandListActivity.class,
                start.setClassName("com.cysania.android.barcode", RemoteBrandListActivity.class.getName())).setup().get();
        // idle() lets the picker finish loading its rows before the adapter is read.
        idle();
        ListView list = picker.findViewById(R.id.list_view);
        RemoteBrandSectionAdapter adapter = (RemoteBrandSectionAdapter) list.getAdapter();
        // The sections are the sort letters in order: a digit section comes before the letters,
        // and only letters that have brands appear.
        assertArrayEquals(new String[]{"4", "A", "B", "C", "D", "G", "H", "J", "K", "L", "M", "P", "S", "T",
                "V", "W", "X", "Y", "Z"}, adapter.getSections());
        for (int i = 0; i < adapter.getCount(); i++) {
            BrandItem item = adapter.getItem(i);
            // The row name is the failure message, so a broken row names itself.
            assertTrue(item.getName(), item.isHeader() || item.getName().contains("(" + item.getSortLetter()));
        }

        // a header row opens nothing; a brand row opens the TV remote named after it
        list.getChildAt(0).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        // Row 1 is the first brand under the digit section, and its remote name is the row name
        // with the 电视 suffix added.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(TelevisionRemoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4kk王牌 (4kk Ace)电视", intent.getStringExtra("remotename"));

        RecyclerView grid = picker.findViewById(R.id.recycler_brand);
        // The grid's first tile opens the same remote type under its own name.
        grid.getChildAt(0).performClick();
        intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(TelevisionRemoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("格力电视", intent.getStringExtra("remotename"));

        LinearLayout indexBar = picker.findViewById(R.id.index_bar);
        // The index bar's children run from A, so 'S' - 'A' is 18 and picks the S entry; the digit
        // section has no entry here.
        indexBar.getChildAt('S' - 'A').performClick();
        idle();
        // The jump puts the S header row at the top of the list.
        assertEquals("S", adapter.getItem(list.getFirstVisiblePosition()).getName());

        ((EditText) picker.findViewById(R.id.et_search)).setText("海");
        // The search text is applied after idle(); filtering on 海 leaves one header and two
        // brands.
        idle();
        assertEquals(3, adapter.getCount());
        assertEquals("H", adapter.getItem(0).getName());
        assertEquals("海信 (Hisense)", adapter.getItem(1).getName());
        assertEquals("海尔 (Haier)", adapter.getItem(2).getName());
        // The sections shrink to the letters left after filtering.
        assertArrayEquals(new String[]{"H"}, adapter.getSections());
        // The H header is now row 0, so the jump leaves the list at the top, with the first brand
        // in child 1.
        indexBar.getChildAt('H' - 'A').performClick();
        idle();
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("海信 (Hisense)", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
