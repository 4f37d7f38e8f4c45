/*
 * Shows DownloadShowView full size and passes each tap on its download button to
 * GoBigThemeUtils.goToDownload.
 */
package com.elrilia.nextlauncher.theme.future;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Download screen for the locker, the twin of MainActivity.
 */
public class GoBigThemeLockerPreviewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DownloadShowView view = new DownloadShowView(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(view);
		// DownloadShowView inflated download_layout into itself in its constructor, so the button
		// can be found right after creation.
		view.findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoBigThemeUtils.goToDownload(0, getApplicationContext(), true);
			}
		});
	}
}
