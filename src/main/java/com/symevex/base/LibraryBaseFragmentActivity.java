/*
 * Base FragmentActivity whose onCreate runs xUtils view injection.
 */
package com.symevex.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.xutils.x;

/**
 * FragmentActivity 基类：注入 xUtils 注解（@ContentView、@ViewInject、@Event）。
 */
public class LibraryBaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclass code placed after its own super call finds the
        // content view set and the annotated fields filled.
        x.view().inject(this);
    }
}
