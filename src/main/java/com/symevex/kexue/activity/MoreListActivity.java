/*
 * Shows a paged list of courses for one category chosen by the launching intent, loading pages
 * from the server into an LRecyclerView through MoreCourseAdapter. pageIndex is the shared cursor:
 * the first load, pull-to-refresh and the network-return reload request page 1, load-more advances
 * it, and the request callback rolls it back when a later page fails. listBeanArrayList holds only
 * the most recently received page, which either replaces the adapter contents (page 1) or is
 * appended (later pages). Connectivity at start decides whether the list or the no-network panel
 * is visible, and a bus event retries the first load once the network returns.
 */
package com.symevex.kexue.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.adapter.MoreCourseAdapter;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.broadcast.NetBroadcastReceiver;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.MoreCourse;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.view.HomeLoadingFooter;
import com.symevex.webstock.http.BaseActivityUtils;
import com.symevex.webstock.http.Network;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_more_list)
public class MoreListActivity extends BaseActivity implements NetBroadcastReceiver.NetEvent {
    @ViewInject(R.id.recyclerview_list)
    LRecyclerView recyclerview_list;
    @ViewInject(R.id.rl_tips)
    RelativeLayout rl_tips;
    @ViewInject(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @ViewInject(R.id.tv_type)
    TextView tv_type;
    /**
     * Page cursor sent with every request as a string; with pageIndex 3 and pageSize 10 the call
     * sends "3" and "10".
     */
    int pageIndex = 1;
    int pageSize = 10;
    MoreCourseAdapter moreCourseAdapter = null;
    /**
     * Category read from the intent extra "type" (default 0) and sent as the category id of every
     * request.
     */
    int type = 0;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    HomeLoadingFooter foot = null;

    /**
     * Holds only the last non-empty page received, not the whole list: each success clears it
     * before adding the new rows, so after page 2 arrives it holds only page 2's items.
     */
    ArrayList<MoreCourse.DataBean.ListBean> listBeanArrayList = new ArrayList<MoreCourse.DataBean.ListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two brands named here get the blue colour resource for the status bar, and every
        // other device gets white.
        if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("OPPO")) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        }
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.appleft)
                .setColorResource(R.color.color_f9f9f9)
                .build();
        // Values 1 and 2 each pick a title text; any other value, including the default 0, leaves
        // the layout's own text in tv_type.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tv_type.setText("高级课程");
        } else if (type == 2) {
            tv_type.setText("免费好课");
        }
        moreCourseAdapter = new MoreCourseAdapter(this);
        recyclerview_list.setNestedScrollingEnabled(false);
        foot = new HomeLoadingFooter(this);
        recyclerview_list.setLoadMoreFooter(foot);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview_list.setLayoutManager(layoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(moreCourseAdapter);
        recyclerview_list.setAdapter(lRecyclerViewAdapter);
        recyclerview_list.addItemDecoration(divider);
        recyclerview_list.setHasFixedSize(true);
        // Only this first load and the bus reload pass true for isLoading. Without a connection
        // nothing is requested, and the no-network panel replaces the list until BusMain reloads
        // it.
        if (Network.isNetworkConnected(this)) {
            getMoreCourse(type, true);
        } else {
            recyclerview_list.setVisibility(View.GONE);
            rl_no_net.setVisibility(View.VISIBLE);
        }
        recyclerview_list.setOnRefreshListener(onRefreshListener);
        recyclerview_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (Network.isNetworkConnected(MoreListActivity.this)) {
                    // Advanced before the request because getMoreCourse reads pageIndex when it
                    // builds the call; from page 1 the next call asks for page 2.
                    pageIndex += 1;
                    getMoreCourse(type, false);
                } else {
                    KXApplication.tShow("请检查网络后重试");
                }
                // This runs as soon as the request is sent, not when it answers, so the count
                // passed is the size of the page already held.
                recyclerview_list.refreshComplete(listBeanArrayList.size());
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops BusMain from receiving events once the screen is destroyed; registration is not
        // done in this class.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
        if (bus.getType() == 1000) {
        }
        if (bus.getType() == 1001 || bus.getType() == 1002) {
            // Network is back: reload only if nothing has been loaded yet
            if (listBeanArrayList.size() == 0) {
                // A successful reload also brings the list back into view in place of the
                // no-network panel.
                getMoreCourse(type, true);
                recyclerview_list.setVisibility(View.VISIBLE);
                rl_no_net.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends one request for page pageIndex of the given category, and isLoading goes to the
     * callback's constructor. Callers set pageIndex first, because it is read when the call is
     * built.
     */
    public void getMoreCourse(int categoryId, boolean isLoading) {
        KXHttpUtils.GetMoreCourseList(new XBaseProgressCallbackImpl<MoreCourse>(this, isLoading) {
            @Override
            public void onSuccess(MoreCourse resul) {
                super.onSuccess(resul);
                // A non-empty page replaces the held page. Page 1 then resets the adapter with it,
                // while any later page is appended.
                if (resul.getData().getList() != null && resul.getData().getList().size() > 0) {
                    if (listBeanArrayList != null && listBeanArrayList.size() > 0) {
                        listBeanArrayList.clear();
                    }
                    listBeanArrayList.addAll(resul.getData().getList());
                    if (pageIndex == 1) {
                        moreCourseAdapter.reFresh(listBeanArrayList);
                    } else {
                        moreCourseAdapter.addAll(listBeanArrayList);
                    }
                } else {
                    // An empty page 1 means the category has no items, so the adapter is emptied
                    // and the tips panel is shown instead of the list. An empty later page only
                    // marks the end, so load-more stops.
                    if (pageIndex == 1) {
                        moreCourseAdapter.clear();
                        rl_tips.setVisibility(View.VISIBLE);
                        recyclerview_list.setVisibility(View.GONE);
                    } else {
                        recyclerview_list.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is asked for again on the next load-more.
                if (pageIndex > 1) pageIndex -= 1;
                // Passing 0 ends the refresh or load-more indicator without adding any rows.
                recyclerview_list.refreshComplete(0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }, pageIndex + "", pageSize+ "",categoryId +"");
    }

    /**
     * OnClick注解，会将所有id匹配的控件点击执行此方法
     */
    @Event(value = {R.id.iv_back}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(this);
                break;
        }
    }

    /**
     * Pull-to-refresh goes back to page 1, so a successful answer resets the adapter instead of
     * appending.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (Network.isNetworkConnected(MoreListActivity.this)) {
                pageIndex = 1;
                getMoreCourse(type, false);
            } else {
                KXApplication.tShow("请检查网络后重试");
            }
            recyclerview_list.refreshComplete(listBeanArrayList.size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onNetChange(int netMobile) {
        // Stores the state in the inherited netMobile field before the inherited isNetConnect is
        // called.
        this.netMobile = netMobile;
        isNetConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume so that the inherited receiver reports network changes to this
        // activity through onNetChange.
        netBroadcastReceiver.setNetEvent(this);
    }


}
