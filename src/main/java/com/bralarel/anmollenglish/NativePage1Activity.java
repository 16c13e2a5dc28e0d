package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Native Speech page 1 (listen to the
 * chapter's sentences from nativespeech, scored into nativechapters.llines and score). It reuses
 * LineListActivity; nativespeech holds only chno and eline, so the rows show the English line
 * alone. Next goes to page 2 through OkActivity and Back returns to the chapter list.
 */
public class NativePage1Activity extends Level1Page1Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These must be set before super.onCreate, as in Level3Page1Activity.
		TABLE_LINES = "nativespeech";
		SectionName = "Native Speech";
		TABLE_CHAPTERS = "nativechapters";
		// nativespeech has no translation column: the timer's query reads eline in its place.
		KEY_GLINE = "eline";
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only chno and the English column are read. Each Linex gets "" as its local line, since the
	 * table has none.
	 */
	@Override
	protected List<Linex> loadLines() {
		Globals gac = (Globals) getApplicationContext();
		List<Linex> lines = new ArrayList<Linex>();
		Cursor cursor = dbx.getReadableDatabase().query(TABLE_LINES, new String[] { "chno", KEY_ELINE },
				"chno=?", new String[] { String.valueOf(gac.getChno()) }, null, null, null, null);
		while (cursor.moveToNext()) {
			lines.add(new Linex(cursor.getString(1), ""));
		}
		cursor.close();
		return lines;
	}

	@Override
	public void onBackPressed() {

		// Back goes to the chapter list and finishes page 1.
		Intent i = new Intent(this, NativeSpeechListActivity.class);
		startActivity(i);
		finish();
	}
}
