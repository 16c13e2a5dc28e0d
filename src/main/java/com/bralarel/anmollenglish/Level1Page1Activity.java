package com.bralarel.anmollenglish;

import android.content.Intent;
import android.view.View;

/**
 * Spoken English page 1 (listen to the
 * chapter's sentences, scored into chapters.llines). LineListActivity does all of this; only
 * Next differs: it goes on to page 2 through OkActivity instead of to LineTestActivity.
 */
public class Level1Page1Activity extends LineListActivity {

	// The section whose page 2 Next opens; the Conversation and Native Speech page 1 set their own.
	protected String SectionName = "Spoken English";

	// Wired by android:onClick="ShowLineTest" in activity_line_list.
	@Override
	public void ShowLineTest(View v) {

		// With PageName "Page 2", OkActivity opens this section's page 2, e.g. Level1Page2Activity
		// for "Spoken English". finish() drops page 1 from the stack.
		Globals globalVariable = (Globals) getApplicationContext();
		globalVariable.setPageName("Page 2");
		globalVariable.setSectionName(SectionName);
		Intent i = new Intent(this, OkActivity.class);
		startActivity(i);
		finish();
	}
}
