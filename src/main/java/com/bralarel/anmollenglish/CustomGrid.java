/*
 * Grid adapter that shows one text cell per entry of a fixed string array, inflating a fresh
 * jumble_layout view for each position.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 *
 *	Used for the Grid Layout.
 */

public class CustomGrid extends BaseAdapter{

	private final String[] words;
	private Context mContext;

	public CustomGrid(Context c, String[] words) {
		this.mContext = c;
		this.words = words;
	}

	@Override
	public int getCount() {
		// One cell per word; a null array throws here.
		return words.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is never reused, so each call inflates a new cell and sets its text from
		// words[position].
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View textview = layoutInflater.inflate(R.layout.jumble_layout, null);
		TextView textView = (TextView) textview.findViewById(R.id.textView);
		textView.setText(words[position]);
		return textview;
	}
}
