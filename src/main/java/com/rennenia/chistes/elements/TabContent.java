package com.rennenia.chistes.elements;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view. The tab's real content is a fragment placed in R.id.realtabcontent.
 */
public class TabContent implements TabHost.TabContentFactory {
	private Context context;

	public TabContent(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(context);
	}
}
