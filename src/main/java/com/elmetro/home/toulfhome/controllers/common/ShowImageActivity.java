/*
 * Shows one image, loaded from the URL in the "url" extra; tapping the main layout or choosing any
 * options item closes the screen.
 */
package com.elmetro.home.toulfhome.controllers.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.views.common.AutoImageView;

public class ShowImageActivity extends Activity {
	AutoImageView imageView = null;
	LinearLayout mainLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image);
		mainLayout = (LinearLayout)this.findViewById(R.id.show_image_main);
		imageView = (AutoImageView)this.findViewById(R.id.show_image);
		String url = getIntent().getStringExtra("url");
		imageView.setImageWithUrl(url);

		mainLayout.setOnClickListener(new ShowImageCloseListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, the up item included, finishes the activity; the superclass result is
		// still returned.
		finish();
		return super.onOptionsItemSelected(item);
	}
}
