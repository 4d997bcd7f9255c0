package com.rennenia.chistes.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's TabSpec shadow, so the real TabHost.TabSpec runs. */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
