package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the AutoLayout library's base activity, which no registry here serves: a plain
 * FragmentActivity. The real one scales layouts to the design size; here layouts keep their sizes.
 */
public class AutoLayoutActivity extends FragmentActivity {
}
