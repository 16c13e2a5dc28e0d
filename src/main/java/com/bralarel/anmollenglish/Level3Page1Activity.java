package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation page 1 (listen to the
 * chapter's script lines from chscript, scored into level3.llines and level3.score). It reuses
 * LineListActivity with the conversation tables; Next goes to page 2 through OkActivity and Back
 * returns to the conversation dialogue.
 */
public class Level3Page1Activity extends Level1Page1Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, whose loadLines call reads them.
		TABLE_LINES = "chscript";
		KEY_ELINE = "linetext";
		SectionName = "Conversation";
		TABLE_CHAPTERS = "level3";
		super.onCreate(savedInstanceState);
	}

	/**
	 * English line with its Gujarati line, or its Hindi line when Langx is "Hindi".
	 */
	@Override
	protected List<Linex> loadLines() {
		Globals gac = (Globals) getApplicationContext();
		// Any other Langx, null included, shows the Gujarati column.
		String local = "Hindi".equalsIgnoreCase(gac.getLangx()) ? "hline" : "gline";
		List<Linex> lines = new ArrayList<Linex>();
		Cursor cursor = dbx.getReadableDatabase().query(TABLE_LINES, new String[] { "chno", KEY_ELINE, local },
				"chno=?", new String[] { String.valueOf(gac.getChno()) }, null, null, null, null);
		while (cursor.moveToNext()) {
			// Column 0 is chno, 1 the English line and 2 the local one, in the order the query
			// asks for them.
			lines.add(new Linex(cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		return lines;
	}

	@Override
	public void onBackPressed() {

		// Back leaves page 1 for the conversation dialogue and finishes this screen instead of
		// returning to whatever opened it.
		Intent i = new Intent(this, ShowConvDetailsActivity.class);
		startActivity(i);
		finish();
	}
}
