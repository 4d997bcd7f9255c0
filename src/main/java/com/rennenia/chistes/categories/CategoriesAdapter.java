/*
 * Renders each Category of the given array as one list row, reusing recycled rows through a
 * CategoryHolder kept in the row's tag. The title text and colour are set on every call: a red
 * colour selector for categories flagged red, the normal selector otherwise.
 */
package com.rennenia.chistes.categories;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennenia.chistes.R;

public class CategoriesAdapter extends ArrayAdapter {
	private Context context;
	private int layoutResourceId;
	/**
	 * Kept next to the superclass copy so getView can read Category objects straight from the
	 * array by position.
	 */
	private Category data[] = null;

	public CategoriesAdapter(Context context, int layoutResourceId, Category[] data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		CategoryHolder holder = null;

		Category category = data[position];

		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its TextView cached in a holder; later reuses read the holder from the tag instead
		// of searching the view tree again.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new CategoryHolder();
			holder.txtTitle = (TextView) row.findViewById(R.id.category_name_text_view);

			row.setTag(holder);
		} else {
			holder = (CategoryHolder) row.getTag();
		}

		// Both branches set a colour because a recycled row may still carry the colour of the
		// category it showed before.
		if (category.isRed()) {
			holder.txtTitle.setTextColor(context.getResources().getColorStateList(R.color.list_item_red_selector));
			Log.d("DATABASE_STATE", "set color - RED");
		} else {
			holder.txtTitle.setTextColor(context.getResources().getColorStateList(R.color.list_item_selector));
			Log.d("DATABASE_STATE", "set color - selector");
		}
		holder.txtTitle.setText(category.getName());

		return row;
	}

	static class CategoryHolder {
		TextView txtTitle;
	}
}
