package com.rennenia.chistes.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost shadow, which fakes addTab, so the real TabHost runs. */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
