/*
 * ArrayAdapter that renders each Linex item's ELine text in a jumble_layout row, reusing recycled
 * rows and caching their text view in a ViewHolder tag.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<Linex> {

	Context context;

	public CustomListViewAdapter(Context context, int resourceId,
			List<Linex> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	/*private view holder class*/
	private class ViewHolder {
		TextView txtDetails;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		Linex Linex = getItem(position);

		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A row is inflated only when no recycled view is given, and its TextView is stored as the
		// tag so later reuses skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.jumble_layout, null);
			holder = new ViewHolder();
			holder.txtDetails = (TextView) convertView
					.findViewById(R.id.txtDetails);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Rows are reused, so the text is set on every call and not only for new views.
		holder.txtDetails.setText(Linex.getELine());

		return convertView;
	}


}
