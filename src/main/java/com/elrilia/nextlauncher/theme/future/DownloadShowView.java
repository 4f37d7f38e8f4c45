package com.elrilia.nextlauncher.theme.future;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The download screen's content: download_layout with its download_button.
 */
public class DownloadShowView extends FrameLayout {

	public DownloadShowView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.download_layout, this);
	}
}
