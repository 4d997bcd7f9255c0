/*
 * Binds a list of Part items to list rows. It inflates the given row layout and shows each part's
 * value in the row's title text view. Values longer than 25 characters are cut to 25 and followed
 * by an ellipsis. Rows are recycled through a holder kept in the view's tag, so the title lookup
 * runs once per inflated row.
 */
package com.rennenia.chistes.elements;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennenia.chistes.R;
import com.rennenia.chistes.switcher.Part;

import java.util.ArrayList;

public class PartAdapter extends ArrayAdapter<Part>{
	private Context context;
	private int layoutResourceId;
	private ArrayList<Part> data=null;
	
	public PartAdapter(Context context, int layoutResourceId, ArrayList<Part> data) {
		    super(context, layoutResourceId, data);
		    this.context = context;
		    this.layoutResourceId = layoutResourceId;
		    this.data = data;
		    
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("DATABASE_STATE","pos: "+ position);
		View row = convertView;
		PartHolder holder;

		if (row == null) {
			// The cast requires the context passed in to be an Activity; any other context type
			// throws ClassCastException here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new PartHolder();
			holder.title = (TextView) row.findViewById(R.id.abstract_title);


			row.setTag(holder);

		} else {
			holder = (PartHolder) row.getTag();
		}

		Part part = data.get(position);
		Log.d("DATABASE_STATE","value length" + part.getValue().length());
		// Example: a 30-character value shows its first 25 characters plus three dots, while a
		// value of exactly 25 characters is shown whole.
		if(part.getValue().length()>25)
		holder.title.setText(part.getValue().substring(0, 25)+"...");
		else
		holder.title.setText(part.getValue());
		

		return row;
	}


	static class PartHolder {
		TextView title;
		
	}
}
