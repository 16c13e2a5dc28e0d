package com.bralarel.anmollenglish;

import android.content.Intent;
import android.view.View;

/**
 * Spoken English page 1 (listen to the
 * chapter's sentences, scored into chapters.llines). LineListActivity does all of this; only
 * Next differs: it goes on to page 2 through OkActivity instead of to LineTestActivity.
 */
public class Level1Page1Activity extends LineListActivity {

	// Wired by android:onClick="ShowLineTest" in activity_line_list.
	@Override
	public void ShowLineTest(View v) {

		Globals globalVariable = (Globals) getApplicationContext();
		globalVariable.setPageName("Page 2");
		globalVariable.setSectionName("Spoken English");
		Intent i = new Intent(this, OkActivity.class);
		startActivity(i);
		finish();
	}
}
