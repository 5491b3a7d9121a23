/*
 * Builds the home page list once the fragment's view exists and the fragment is visible. lazyLoad
 * sets up a one-column grid wrapped in an LRecyclerViewAdapter, then getData fetches the home
 * payload and flattens it into a sequence of typed rows for HomeAdapter. The inflated view is kept
 * and reused across onCreateView calls. Pull-to-refresh and bus events 1001/1002 call getData
 * again. onPause and onResume post events 444 and 555 for other subscribers.
 */
package com.symevex.kexue.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.symevex.base.XLibraryLazyFragment;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.activity.SearchActivity;
import com.symevex.kexue.adapter.HomeAdapter;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.HomeBean;
import com.symevex.kexue.entity.MultipleItem;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.webstock.http.Network;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HomeFragment extends XLibraryLazyFragment {
    @ViewInject(R.id.recyclerview_list)
    LRecyclerView recyclerview_list;
    @ViewInject(R.id.rl_tips)
    RelativeLayout rl_tips;
    HomeAdapter homeAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Row sequence shared with homeAdapter through setDataList; getData clears and refills this
     * same instance, and BusMain and onRefresh read its size.
     */
    private List<MultipleItem> mItemModels = new ArrayList<MultipleItem>();
    /**
     * Section lists handed to the adapter. Each is cleared and refilled only when a new response
     * has a non-empty matching section, so a section that is empty in a later response leaves its
     * earlier entries here even though its row is dropped.
     */
    private List<HomeBean.DataBean.SeniorCourseBean> seniorCourseBeen = new ArrayList<>();
    private List<HomeBean.DataBean.TopCourseBean> topCourseBeen = new ArrayList<>();
    List<HomeBean.DataBean.BannerListBean> images = new ArrayList<>();
    /**
     * isPrepared becomes true once the view is inflated and injected; mHasLoadedOnce becomes true
     * when getData issues its request. Together with isVisible they gate lazyLoad.
     */
    protected boolean isPrepared;
    protected boolean mHasLoadedOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, injected and registered on the bus only the first time. Later
        // calls reuse it, so registration happens once per instance and matches the unregister in
        // onDestroy.
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.fragment_jingxuan, container,
                    false);
            x.view().inject(this, mMainView);
            EventBus.getDefault().register(this);
            isPrepared = true;
            lazyLoad();
        }
        // A reused view may still be attached to an earlier container. Detaching it lets the
        // caller add it again, since Android rejects adding a child that already has a parent.
        ViewGroup parent = (ViewGroup) mMainView.getParent();
        if (parent != null) {
            parent.removeView(mMainView);
        }

        return mMainView;
    }

    @Override
    protected void lazyLoad() {
        // Returns early until the view exists and the fragment is visible, and again once a load
        // has been issued.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        recyclerview_list.setNestedScrollingEnabled(false);

        homeAdapter = new HomeAdapter(getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.itemHeight)
                .setColorResource(R.color.white)
                .build();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerview_list.setLayoutManager(layoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        recyclerview_list.setAdapter(lRecyclerViewAdapter);
        recyclerview_list.removeItemDecoration(divider);
        recyclerview_list.addItemDecoration(divider);
        recyclerview_list.setHasFixedSize(true);
        // With a span count of 1, both branches return 1. The GAOJIKECHENG row asks for the full
        // span, so it would still fill the width if the span count were raised. The position
        // indexes homeAdapter's data list directly.
        lRecyclerViewAdapter.setSpanSizeLookup(new LRecyclerViewAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                MultipleItem item = homeAdapter.getDataList().get(position);
                if (item.getItemType() == MultipleItem.GAOJIKECHENG)
                    return gridLayoutManager.getSpanCount();
                else
                    return 1;
            }
        });
        recyclerview_list.setOnRefreshListener(onRefreshListener);
        // Without a connection, only the tips layout is shown and no request is made. BusMain can
        // still trigger the first fetch later while the list is empty.
        if (Network.isNetworkConnected(getActivity())) {
            getData();
            recyclerview_list.setVisibility(View.VISIBLE);
            rl_tips.setVisibility(View.GONE);
        } else {
            rl_tips.setVisibility(View.VISIBLE);
        }
        recyclerview_list.setLoadMoreEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events 1001 and 1002 reload only while the list is still empty, so an already-filled page is
     * not refetched, and only once lazyLoad has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
        if (bus.getType() == 1000) {

        }
        if (bus.getType() == 1001 || bus.getType() == 1002) {
            if (mItemModels.size() == 0 && homeAdapter != null) {
                getData();
                recyclerview_list.setVisibility(View.VISIBLE);
                rl_tips.setVisibility(View.GONE);
            }
        }

    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (Network.isNetworkConnected(getActivity())) {
                getData();
            } else {
                KXApplication.tShow("请检查网络后重试");
            }
            // These run right after the request is issued, not when it returns, so the count
            // passed is the row count from before the new response.
            recyclerview_list.refreshComplete(mItemModels.size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Issues the home request. The callback rebuilds mItemModels in a fixed order: banner, top
     * courses, senior courses, then an open-course title followed by one row per open course. For
     * example, banners, no top courses, two senior courses and three open courses give six rows:
     * BANNER, GAOJIKECHENG, MIANFEIHAOKETITLE and three MIANFEIHAOKE.
     */
    public void getData() {
        KXHttpUtils.httpHome(new XBaseProgressCallbackImpl<HomeBean>(getActivity()) {
            @Override
            public void onSuccess(HomeBean resul) {
                super.onSuccess(resul);
                // A response without data leaves the current rows and the adapter untouched.
                if (resul.getData() != null) {
                    // Clearing before refilling makes a refresh replace the rows instead of
                    // appending to the earlier ones.
                    if (mItemModels.size() > 0) mItemModels.clear();
                    if (resul.getData().getBannerList() != null && resul.getData().getBannerList().size() > 0) {
                        if (images.size() > 0) images.clear();
                        mItemModels.add(new MultipleItem(MultipleItem.BANNER));
                        images.addAll(resul.getData().getBannerList());
                    }
                    if (resul.getData().getTopCourse() != null && resul.getData().getTopCourse().size() > 0) {
                        if (topCourseBeen.size() > 0) topCourseBeen.clear();
                        mItemModels.add(new MultipleItem(MultipleItem.JINGXUAN));
                        topCourseBeen.addAll(resul.getData().getTopCourse());
                    }
                    if (resul.getData().getSeniorCourse() != null && resul.getData().getSeniorCourse().size() > 0) {
                        if (seniorCourseBeen.size() > 0) seniorCourseBeen.clear();
                        mItemModels.add(new MultipleItem(MultipleItem.GAOJIKECHENG));
                        seniorCourseBeen.addAll(resul.getData().getSeniorCourse());

                    }
                    if (resul.getData().getOpenCourse() != null && resul.getData().getOpenCourse().size() > 0) {
                        mItemModels.add(new MultipleItem(MultipleItem.MIANFEIHAOKETITLE));
                        for (int i = 0; i < resul.getData().getOpenCourse().size(); i++) {
                            MultipleItem item = new MultipleItem(MultipleItem.MIANFEIHAOKE);
                            item.setOpenCourse(resul.getData().getOpenCourse().get(i));
                            mItemModels.add(item);
                        }
                    }

                    // The section lists are set before setDataList, so the adapter already holds
                    // them when it receives the rows that refer to them.
                    homeAdapter.setImages(images);
                    homeAdapter.setTopList(topCourseBeen);
                    homeAdapter.setSeniorList(seniorCourseBeen);
                    homeAdapter.setDataList(mItemModels);
                }
            }
        });
        // Set when the request is issued, whatever its outcome, so lazyLoad does not run its setup
        // again.
        mHasLoadedOnce = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().post(new BusEntity(444));
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new BusEntity(555));
    }

    @Event(value = {R.id.sertch_edit}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.sertch_edit:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

}
