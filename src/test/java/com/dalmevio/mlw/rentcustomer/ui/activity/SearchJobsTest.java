/*
 * Drives the search flows from the main screen against the test backend, with each test starting
 * from reset data, a logged-out user and 北京 as the city. Each test types into the search box
 * through AppDriver and waits with Backend.until for the asynchronous suggestions or results. It
 * then checks the activity that AppDriver.next hands back, or the suggestion list on the search
 * screen itself.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.AppDriver;
import com.dalmevio.mlw.rentcustomer.Backend;
import com.jinxuan.rentcustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Search by community or keyword, results list. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        // Backend.start comes first and the reset runs next, so the login state and city set after
        // it are not wiped.
        Backend.start();
        Backend.fixture("reset");
        Backend.loggedOut();
        Backend.cityChosen("北京");
    }

    @Test
    public void aCommunityPickedFromTheSuggestionsListsItsHouses() {
        Activity main = AppDriver.mainScreen();
        AppDriver.clickId(main, R.id.search_full);
        Activity search = AppDriver.next(5000);
        assertEquals(SearchActivity.class, search.getClass());

        AppDriver.type(search, R.id.et_search, "望京");
        // Suggestions arrive asynchronously, so clicking before this row exists would find nothing
        // to tap; the test waits for the exact row text.
        Backend.until(() -> AppDriver.findText(search.getWindow().getDecorView(), "望京花园 · 望京") != null);
        AppDriver.clickRow(search, "望京花园 · 望京");

        Activity result = AppDriver.next(5000);
        assertEquals(SearchResultActivity.class, result.getClass());
        // The titles are compared as an ordered list, so the wait must end only once the results
        // have loaded, not while the list is still empty.
        Backend.until(() -> !AppDriver.houseTitles(result).isEmpty());
        assertTrue(AppDriver.texts(result).contains("搜索结果"));
        assertEquals(Arrays.asList("望京花园 2室1厅", "望京花园 3居室-A室"), AppDriver.houseTitles(result));
    }

    @Test
    public void aKeywordSearchedFromTheListBarListsTheMatchingHouses() {
        Activity main = AppDriver.mainScreen();
        AppDriver.click(main, "找房");
        AppDriver.clickId(main, R.id.tv_search);
        Activity search = AppDriver.next(5000);

        EditText box = search.findViewById(R.id.et_search);
        AppDriver.type(search, R.id.et_search, "国贸");
        // Firing the keyboard's search action, instead of picking a suggestion, runs the keyword
        // search; the second expected title does not contain the keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppDriver.next(5000);
        assertEquals(SearchResultActivity.class, result.getClass());
        Backend.until(() -> !AppDriver.houseTitles(result).isEmpty());
        assertEquals(Arrays.asList("国贸公寓 1室1厅", "大望路小区 4居室-C室"), AppDriver.houseTitles(result));
    }

    @Test
    public void anUnknownCommunityShowsNoMatchAndABlankBoxClearsTheSuggestions() {
        Activity main = AppDriver.mainScreen();
        AppDriver.clickId(main, R.id.search_full);
        Activity search = AppDriver.next(5000);
        RecyclerView suggestions = search.findViewById(R.id.rv_communitylist);

        AppDriver.type(search, R.id.et_search, "不存在的小区");
        // An unmatched name shows the no-match text instead of an empty list.
        Backend.until(() -> AppDriver.texts(search).contains("没有搜索到小区"));

        AppDriver.type(search, R.id.et_search, "望京");
        // Typing a known name after the unmatched one must bring back exactly one suggestion and
        // drop the no-match text.
        Backend.until(() -> suggestions.getAdapter().getItemCount() == 1);
        assertFalse(AppDriver.texts(search).contains("没有搜索到小区"));

        AppDriver.type(search, R.id.et_search, "  ");
        // A whitespace-only box empties the list at once: no wait is needed before the count is
        // read as zero.
        assertEquals(0, suggestions.getAdapter().getItemCount());
    }


}
