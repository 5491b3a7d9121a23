/*
 * Live search screen for courses: each edit of the query resets paging to page 1 and asks the
 * server for that page, and scrolling to the end asks for the next page. Answers arrive in
 * getMoreCourse's callback, which fills a two-column list, switches between the tips panel and the
 * result list, and shows the count the adapter reports. pageIndex is shared by the text watcher,
 * the load-more listener and the callback. The callback reads it to choose between replacing and
 * appending rows, and the error path steps it back. The network receiver is pointed at this screen
 * on each resume, so connection changes reach onNetChange.
 */
package com.symevex.kexue.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.adapter.SearchAdapter;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.broadcast.NetBroadcastReceiver;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.SearchResultBean;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.view.ClearEditText;
import com.symevex.kexue.view.HomeLoadingFooter;
import com.symevex.kexue.view.HomeTJNRDecoration;
import com.symevex.webstock.http.BaseActivityUtils;
import com.symevex.webstock.http.Network;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Des:搜索
 */

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity implements NetBroadcastReceiver.NetEvent {
    @ViewInject(R.id.sertch_edit)
    ClearEditText sertch_edit;
    @ViewInject(R.id.search_result_count)
    TextView search_result_count;
    @ViewInject(R.id.recyclerview_list)
    LRecyclerView recyclerview_list;

    @ViewInject(R.id.rl_tips)
    RelativeLayout rl_tips;

    @ViewInject(R.id.ll_list)
    LinearLayout ll_list;

    @ViewInject(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    InputMethodManager imm;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds only the items of the latest non-empty response, because each successful load clears
     * it before adding; on page 1 it is handed to the adapter as the full list.
     */
    private List<SearchResultBean.DataBean.ListBean> mItemModels = new ArrayList<>();
    /**
     * Page number sent with each request; starts at 1 and returns to 1 on every text change.
     */
    int pageIndex = 1;
    int pageSize = 10;

    SearchAdapter searchAdapter = null;
    HomeLoadingFooter foot = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour depends on the device brand: color_008cee for the two listed brands,
        // white for all others.
        if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("OPPO")) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyBoard(sertch_edit, "open");
        divider = new HomeTJNRDecoration.Builder(this)
                .setHorizontal(R.dimen.x20)
                .setColorResource(R.color.white)
                .build();
        searchAdapter = new SearchAdapter(this);
        recyclerview_list.setNestedScrollingEnabled(false);
        foot = new HomeLoadingFooter(this);
        recyclerview_list.setLoadMoreFooter(foot);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview_list.setLayoutManager(layoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(searchAdapter);
        recyclerview_list.setAdapter(lRecyclerViewAdapter);
        // Removing before adding leaves this decoration attached just once.
        recyclerview_list.removeItemDecoration(divider);
        recyclerview_list.addItemDecoration(divider);
        sertch_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new query always starts again from page 1, and any end-of-list state left by
                // an earlier query is lifted so load-more works again.
                pageIndex = 1;
                recyclerview_list.setNoMore(false);
                // The empty check uses the raw text but the request uses the trimmed text, so a
                // query of only spaces still sends a request, with an empty name.
                if (!s.toString().isEmpty()) {
                    rl_no_net.setVisibility(View.GONE);
                    getMoreCourse(s.toString().trim());
                } else {
                    // Clearing the field shows the tips panel and hides the list without making a
                    // request.
                    mItemModels.clear();
                    rl_tips.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerview_list.setPullRefreshEnabled(false);
        recyclerview_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances only when the network is up.
                if (Network.isNetworkConnected(SearchActivity.this)) {
                    pageIndex++;
                    getMoreCourse(sertch_edit.getText().toString().trim());
                } else {
                    KXApplication.tShow("请检查网络后重试");
                }
                // Ends the footer's loading state at once with the current list size, before the
                // request started above has answered; the callback calls refreshComplete again
                // when the answer comes.
                recyclerview_list.refreshComplete(mItemModels.size());
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 打开或关闭软键盘
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {

        // Each call creates a new Timer, runs the task once after 300 ms and then ends the Timer.
        // "open" shows the keyboard, and any other status hides it.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager m = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    m.showSoftInput(txtSearchKey, InputMethodManager.SHOW_FORCED);
                } else {
                    m.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
                timer.cancel();
            }

        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
        switch (bus.getType()) {
            case 1000:

                break;
        }
    }

    HomeTJNRDecoration divider;

    /**
     * Sends one request for the current pageIndex and pageSize, both as strings, with the given
     * course name; the third argument is always an empty string.
     */
    public void getMoreCourse(String courseName) {
        KXHttpUtils.SearchCourseList(new XBaseProgressCallbackImpl<SearchResultBean>(SearchActivity.this) {
            @Override
            public void onSuccess(SearchResultBean resul) {
                super.onSuccess(resul);
                // A non-empty page replaces mItemModels, so after page 2 loads it holds only page
                // 2's items; page 1 refills the adapter, and later pages are passed to the
                // adapter's addAll.
                if (resul.getData().getList() != null && resul.getData().getList().size() > 0) {
                    if (mItemModels != null && mItemModels.size() > 0)
                        mItemModels.clear();
                    mItemModels.addAll(resul.getData().getList());
                    if (pageIndex == 1)
                        searchAdapter.reFresh(mItemModels);
                    else
                        searchAdapter.addAll(resul.getData().getList());
                    ll_list.setVisibility(View.VISIBLE);
                    rl_tips.setVisibility(View.GONE);

                } else {
                    // An empty first page means no results, so the tips panel comes back; an empty
                    // later page only marks the list as having no more pages.
                    if (pageIndex == 1) {
                        rl_tips.setVisibility(View.VISIBLE);
                        ll_list.setVisibility(View.GONE);
                    } else
                        recyclerview_list.setNoMore(true);
                }
                // The label and the footer both use the adapter's item count, so the number shown
                // is of the rows loaded so far.
                search_result_count.setText(searchAdapter.getItemCount() + "个相关内容");
                recyclerview_list.refreshComplete(searchAdapter.getItemCount());
                lRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is asked for again on the next load-more.
                if (pageIndex > 1) pageIndex -= 1;
            }
        }, pageIndex + "", pageSize + "", "", courseName + "");
    }

    @Event(value = R.id.tv_search, type = View.OnClickListener.class)
    private void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_search:
                // This view closes the screen, hiding the keyboard first.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                BaseActivityUtils.getInstance().popActivity(SearchActivity.this);
                break;
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        // Stores the new network state in the inherited field, then runs the inherited connection
        // check on it.
        this.netMobile = netMobile;
        isNetConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the listener on each resume makes this screen the receiver's current listener.
        netBroadcastReceiver.setNetEvent(this);
    }
}
