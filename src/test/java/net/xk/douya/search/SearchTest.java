/*
 * Exercises the search screen against Backend state. A keyword search fills both result pages, and
 * an unmatched word shows the empty view. A repeated search after a work loses its pictures must
 * clear the old cover. A tag chip on the main screen opens search with that tag's works, and a
 * page asked to search before it is attached still searches once added. The static helpers are
 * shared steps: search types a word, submits it and moves the clock past the pages' delay;
 * waitResults polls until a page's adapter has rows; and ids reduces a page to its sorted work ids
 * so the order within a page does not matter.
 */
package net.xk.douya.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.media.ListUtils;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.SearchActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.work.Work;
import net.xk.douya.fragment.SearchFragment;
import net.xk.douya.view.search.SearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11: searching works by keyword and by a tag chip. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void keywordSearchListsMatchingWorksAndUnmatchedWordShowsEmptyView() {
        // the hot search word comes from the dictionary, loaded as the splash loads it
        TestSupport.loadDictionary();

        // opened from the search bar: no extras
        SearchActivity activity = TestSupport.open(SearchActivity.class);
        SearchView searchView = activity.binding.viewSearch;
        // The hint is built from the dictionary loaded above, so it depends on that load having
        // run first.
        assertEquals("大家都在搜：纸杯", searchView.editText.getHint().toString());
        // Waits until the hot-word flow has one child for each hot tag id in the backend.
        Idle.until(() -> searchView.hotFlow.getChildCount() == Backend.state().hotTagIds.size(), 5000);
        assertNotNull(TestSupport.findText(searchView.hotFlow, Backend.state().tag(2).name));

        search(activity, "彩泥");
        waitResults(activity.hotFragment);
        // The hot and fun pages run the same keyword, and work 3 is the only match on each.
        assertEquals(List.of(3), ids(activity.hotFragment));
        // This waits for the work's text to appear, which shows the rows were bound and not only
        // that the adapter has items.
        Idle.until(() -> TestSupport.findText(activity.hotFragment.getView(), "三种颜色的彩泥就能捏出一只小恐龙") != null, 5000);
        waitResults(activity.funFragment);
        assertEquals(List.of(3), ids(activity.funFragment));

        search(activity, "没有这个手工");
        // An unmatched word leaves zero adapter items, shows the empty view and hides the list.
        Idle.until(() -> activity.hotFragment.binding.emptyView.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, activity.hotFragment.binding.recyclerView.getVisibility());
        assertEquals(0, activity.hotFragment.adapter.getItemCount());

        // that search ran out of data; a new one may load more again
        search(activity, "彩泥");
        waitResults(activity.hotFragment);
        // autoLoadMore returning true shows the new search cleared the no-more-data state set by
        // the empty one.
        assertTrue(activity.hotFragment.binding.smartRefreshLayout.autoLoadMore());

        // the work lost its pictures: its row shows no cover left from before
        ImageView cover = activity.hotFragment.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_cover);
        // Waits until the cover holds a drawable not created from a resource id (-1), and until
        // loading ends, so the next search starts from an idle page.
        Idle.until(() -> cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() == -1, 5000);
        Idle.until(() -> !activity.hotFragment.loading, 5000);
        // The same cover view captured above must end with no drawable once the refreshed work
        // comes back with an empty picture list.
        Backend.state().work(3).pics.clear();
        search(activity, "彩泥");
        Idle.until(() -> ListUtils.isEmpty(activity.hotFragment.adapter.getItems().get(0).getPics()), 5000);
        assertNull(cover.getDrawable());
    }

    @Test
    public void tagChipOpensSearchWithThatTagsResults() {
        MainActivity main = TestSupport.open(MainActivity.class);
        State.Tag tag = Backend.state().tag(1);
        Idle.until(() -> TestSupport.findText(main.goodFragment.getView(), tag.name) != null, 5000);
        TestSupport.findText(main.goodFragment.getView(), tag.name).performClick();
        // Tapping the chip only records the started intent, and the test opens SearchActivity from
        // it itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity activity = TestSupport.open(SearchActivity.class, intent);
        // Advancing 300 ms passes the 200 ms delay before the pages search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitResults(activity.hotFragment);
        // the stand-in's public works with that tag
        List<Integer> expected = Backend.state().works.stream()
                .filter(w -> w.visibleStatus == 0 && w.tags.stream().anyMatch(t -> t.id == tag.id))
                .map(w -> w.id).sorted().collect(Collectors.toList());
        // The expected ids are pinned to [1], so a change in the backend's seed data fails here
        // rather than silently matching an empty or wrong set.
        assertEquals(List.of(1), expected);
        assertEquals(expected, ids(activity.hotFragment));
        // When opened from a tag, the result container shows and the history and hot area stays
        // hidden.
        assertEquals(View.VISIBLE, activity.binding.containerSearch.getVisibility());
        assertEquals(View.GONE, activity.binding.viewSearch.historyAndHotContainer.getVisibility());
    }

    /** SearchActivity asks both pages to search 200 ms after a tag opens it, made or not. */
    @Test
    public void pageAskedToSearchBeforeItsViewExistsSearchesOnceMade() {
        SearchActivity activity = TestSupport.open(SearchActivity.class);
        SearchFragment page = SearchFragment.newInstance(SearchFragment.ORDER_DEFAULT);
        // search is called before the fragment is attached, and the test expects the call to run
        // once the page has a view.
        page.search(2, null);
        // commitNow attaches the page synchronously, so its view exists before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_search, page).commitNow();
        waitResults(page);
        assertEquals(List.of(3), ids(page));
    }

    /** Types the word and presses the keyboard's search key; the pages search 200 ms later. */
    static void search(SearchActivity activity, String word) {
        activity.binding.viewSearch.editText.setText(word);
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key.
        activity.binding.viewSearch.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void waitResults(SearchFragment fragment) {
        // adapter is null until the page's view is made, hence the null check. Because the helper
        // waits for at least one row, it cannot be used for searches expected to come back empty.
        Idle.until(() -> fragment.adapter != null && fragment.adapter.getItemCount() > 0, 5000);
    }

    static List<Integer> ids(SearchFragment fragment) {
        // Sorting the ids makes the comparison independent of the order the page returns.
        return fragment.adapter.getItems().stream().map(Work::getId).sorted().collect(Collectors.toList());
    }
}
