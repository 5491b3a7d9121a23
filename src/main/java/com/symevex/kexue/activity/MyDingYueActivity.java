/*
 * Shows a paged, single-column list of VideoResult items fetched with httpMYSUBSCRIBEKC and fed to
 * DingYueAdapter inside an LRecyclerView. pageIndex is the shared cursor: the first load, refresh
 * and the network-return reload use page 1, load-more advances it, and a failed later page rolls
 * it back. mItemModels keeps only the latest non-empty page, which replaces the adapter contents
 * on page 1 and is appended otherwise. An empty first page attaches an empty view with its own
 * image and message, and a missing connection at start shows the no-network panel until a bus
 * event triggers a retry.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.symevex.kexue.adapter.DingYueAdapter;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.broadcast.NetBroadcastReceiver;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.VideoResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.view.HomeLoadingFooter;
import com.symevex.webstock.http.BaseActivityUtils;
import com.symevex.webstock.http.Network;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_my_dingyue)
public class MyDingYueActivity extends BaseActivity implements NetBroadcastReceiver.NetEvent {

    @ViewInject(R.id.recyclerview_list)
    LRecyclerView recyclerview_list;
    @ViewInject(R.id.rl_no_net)
    RelativeLayout rl_no_net;

    @ViewInject(R.id.iv_no_dingyue)
    private ImageView iv_no_dingyue;

    @ViewInject(R.id.empty_view)
    private View mEmptyView;
    @ViewInject(R.id.tv_tips)
    private TextView tv_tips;
    /**
     * Holds only the last non-empty page, not every row shown: each success clears it before
     * adding, so its size is at most one page.
     */
    private List<VideoResult.DataBean.ListBean> mItemModels = new ArrayList<>();

    int pageIndex = 1;
    DingYueAdapter dingYueAdapter = null;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    HomeLoadingFooter foot = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the category list screen, this one uses the blue status bar colour on every
        // device.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.appleft)
                .setColorResource(R.color.color_f9f9f9)
                .build();

        foot = new HomeLoadingFooter(this);
        recyclerview_list.setLoadMoreFooter(foot);

        dingYueAdapter = new DingYueAdapter(this);
        recyclerview_list.setNestedScrollingEnabled(false);
        // A span count of 1 gives one item per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerview_list.setLayoutManager(layoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(dingYueAdapter );
        recyclerview_list.setAdapter(lRecyclerViewAdapter);
        recyclerview_list.removeItemDecoration(divider);
        recyclerview_list.addItemDecoration(divider);
        recyclerview_list.setHasFixedSize(true);
        // Without a connection the request is skipped and the no-network panel is shown, while the
        // list itself keeps its visibility.
        if (Network.isNetworkConnected(MyDingYueActivity.this)) {
            getMYSUBSCRIBEKC();
        } else {
            rl_no_net.setVisibility(View.VISIBLE);
        }
        recyclerview_list.setOnRefreshListener(onRefreshListener);
        recyclerview_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (Network.isNetworkConnected(MyDingYueActivity.this)) {
                    // Advanced before the call because getMYSUBSCRIBEKC reads pageIndex when it
                    // builds the request.
                    pageIndex += 1;
                    getMYSUBSCRIBEKC();
                } else {
                    KXApplication.tShow("请检查网络后重试");
                }
                // This runs as soon as the request is sent, so the count passed is the size of the
                // page already held.
                recyclerview_list.refreshComplete(mItemModels.size());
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
            if (mItemModels.size() == 0) {
                // The list is made visible and the no-network panel hidden right away, before the
                // reload answers.
                getMYSUBSCRIBEKC();
                recyclerview_list.setVisibility(View.VISIBLE);
                rl_no_net.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests page pageIndex with a fixed page size of 6. After the first load and three
     * load-mores the call sends "4" and "6".
     */
    public void getMYSUBSCRIBEKC() {
        KXHttpUtils.httpMYSUBSCRIBEKC(new XBaseProgressCallbackImpl<VideoResult>(this) {
            @Override
            public void onSuccess(VideoResult resul) {
                super.onSuccess(resul);
                if (resul.getData().getList() != null && resul.getData().getList().size() > 0) {
                    if (mItemModels != null && mItemModels.size() > 0) {
                        mItemModels.clear();
                    }
                    mItemModels.addAll(resul.getData().getList());
                    // Page 1 replaces the adapter contents, while any later page appends the page
                    // just received.
                    if (pageIndex == 1) {
                        dingYueAdapter.reFresh(mItemModels);
                    } else {
                        dingYueAdapter.addAll(mItemModels);
                    }
                } else {
                    // For an empty first page, the old rows go and the image and text are filled in
                    // before the empty view is attached. An empty later page only ends load-more.
                    if (pageIndex == 1) {
                        dingYueAdapter.clear();
                        iv_no_dingyue.setImageResource(R.mipmap.iv_no_dingyue);
                        tv_tips.setText("最近还未学习任何课程哦！");
                        recyclerview_list.setEmptyView(mEmptyView);
                    } else {
                        recyclerview_list.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the cursor is rolled back here; the refresh and load-more listeners have
                // already ended their indicators when the request was sent.
                super.onError(ex, isOnCallback);
                // A failed later page is asked for again on the next load-more.
                if (pageIndex > 1) pageIndex -= 1;
            }
        }, pageIndex+"","6");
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
     * Pull-to-refresh goes back to page 1, so a successful answer replaces the adapter contents
     * instead of appending.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (Network.isNetworkConnected(MyDingYueActivity.this)) {
                pageIndex = 1;
                getMYSUBSCRIBEKC();
            } else {
                KXApplication.tShow("请检查网络后重试");
            }
            recyclerview_list.refreshComplete(mItemModels.size());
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
