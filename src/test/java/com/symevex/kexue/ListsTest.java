/*
 * Drives the app's list screens (home page, course list, search and subscriptions) against the
 * test server and checks them through each screen's list adapter and the texts on screen. Rows are
 * read from the adapter of the view with id recyclerview_list, which every one of these screens
 * has, so counts and row types are checked without scrolling. Paging is driven by scrolling that
 * list past its end, and the network state is set on the Robolectric connectivity shadow before
 * the screen starts.
 */
package com.symevex.kexue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.MoreListActivity;
import com.symevex.kexue.activity.MyDingYueActivity;
import com.symevex.kexue.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends KXTest {

    /**
     * Looks the adapter up on every call, so a check still sees the current adapter if the screen
     * sets a new one after loading.
     */
    private static RecyclerView.Adapter<?> rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview_list)).getAdapter();
    }

    /**
     * Collects the view type of every adapter row in order; an adapter with no rows gives an empty
     * list.
     */
    private static List<Integer> rowTypes(Activity screen) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows(screen).getItemCount(); i++) {
            types.add(rows(screen).getItemViewType(i));
        }
        return types;
    }

    private static void scrollToEnd(Activity screen) {
        // Scrolls far more than any list here is long, so the last row comes into view and the
        // screen's load-more step runs.
        screen.findViewById(R.id.recyclerview_list).scrollBy(0, 100000);
    }

    @Test
    public void theHomePageHasBannerTopSeniorAndFreeCourseRows() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> rows(main).getItemCount() > 0);
        // Fifteen rows: four leading rows of types 0, 1, 2 and 33, then eleven rows of type 3.
        assertEquals(Arrays.asList(0, 1, 2, 33, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3), rowTypes(main));
        waitFor(() -> texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Java 从入门到精通", "高级课程")));
    }

    @Test
    public void anEmptyHomePageLoadsWhenTheNetworkComesBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the home page starts with the tips view and an empty list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.rl_tips).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(main).getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is what tells the app the network is back; changing the shadow alone sends
        // nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The same 15 rows as a home page that loaded with the network on.
        waitFor(() -> rows(main).getItemCount() == 15);
        assertEquals(View.GONE, main.findViewById(R.id.rl_tips).getVisibility());
    }

    @Test
    public void theCourseListLoadsItsNextPageAtTheEnd() throws Exception {
        // The type extra 2 picks the list whose title is checked next.
        MoreListActivity list = start(MoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreListActivity.class).putExtra("type", 2));
        assertEquals("免费好课", ((TextView) list.findViewById(R.id.tv_type)).getText().toString());
        // The list holds one row more than its courses: ten courses from page 1 plus that row.
        waitFor(() -> rows(list).getItemCount() == 10 + 1);
        scrollToEnd(list);
        // Page 2 brings a single course, making 11 plus the extra row.
        waitFor(() -> rows(list).getItemCount() == 11 + 1);
        scrollToEnd(list);
        waitFor(() -> texts(list.findViewById(R.id.recyclerview_list)).contains("没有更多了"));
        // A further scroll loads nothing more once the end text shows.
        assertEquals(11 + 1, rows(list).getItemCount());

        // A pull at the top starts again from page 1, and the end loads page 2 again.
        pull(list);
        waitFor(() -> rows(list).getItemCount() == 10 + 1);
        scrollToEnd(list);
        waitFor(() -> rows(list).getItemCount() == 11 + 1);
    }

    @Test
    public void searchShowsTheCoursesWhoseNameHoldsTheText() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        type(search, R.id.sertch_edit, "Python");
        // The count text matches the two course names checked below.
        waitFor(() -> "2个相关内容".equals(((TextView) search.findViewById(R.id.search_result_count)).getText().toString()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_list).getVisibility());
        waitFor(() -> texts(search.findViewById(R.id.recyclerview_list)).containsAll(
                Arrays.asList("零基础学 Python", "Python 数据分析")));

        // A space searches every course: the next page sends the same trimmed text, and the count
        // is of every row shown.
        type(search, R.id.sertch_edit, " ");
        waitFor(() -> "10个相关内容".equals(((TextView) search.findViewById(R.id.search_result_count)).getText().toString()));
        scrollToEnd(search);
        // The first page of ten plus four from the next page.
        waitFor(() -> "14个相关内容".equals(((TextView) search.findViewById(R.id.search_result_count)).getText().toString()));
        // Rows that a paid course showed before show no price for a free one.
        ViewGroup list = search.findViewById(R.id.recyclerview_list);
        // Recycled row views are checked: any row marked free must have its price block hidden.
        for (int i = 0; i < list.getChildCount(); i++) {
            View free = list.getChildAt(i).findViewById(R.id.iv_free);
            if (free != null && free.getVisibility() == View.VISIBLE) {
                assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.ll_price).getVisibility());
            }
        }

        type(search, R.id.sertch_edit, "区块链");
        // A search with no match shows the tips view in place of the list.
        waitFor(() -> search.findViewById(R.id.rl_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void noSubscriptionsShowTheEmptyView() throws Exception {
        // Logs in first so the subscription request is made for an account that has none.
        logIn("13800000000", "123456");
        MyDingYueActivity mine = start(MyDingYueActivity.class);
        waitFor(() -> mine.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("最近还未学习任何课程哦！", ((TextView) mine.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.recyclerview_list).getVisibility());
    }
}
