package com.symevex.base;

/**
 * 首页各页面的懒加载 Fragment。
 */
public abstract class XLibraryLazyFragment extends LibraryLazyFragment {
}
