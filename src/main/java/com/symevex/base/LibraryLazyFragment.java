/*
 * Fragment base that calls the subclass's lazyLoad whenever it is marked visible to the user, and
 * records that visibility in isVisible.
 */
package com.symevex.base;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载 Fragment：页面对用户可见时调用 lazyLoad()。
 */
public abstract class LibraryLazyFragment extends Fragment {

    protected View mMainView;
    protected boolean isVisible;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    protected Handler mHandler = new Handler();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Runs on every switch to visible, not once, and can come before the fragment's view
            // exists.
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
