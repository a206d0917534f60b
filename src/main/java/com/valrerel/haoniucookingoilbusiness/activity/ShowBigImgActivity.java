/*
 * Shows a list of image URLs from the launching Intent as swipeable full-size pages, opening at a
 * given index. initViews binds the pager and hint text, then initData reads the extras, and
 * initPager builds one inflated page per URL and hands the pages to a PageViewAdapter. A tap on
 * any image closes the screen. When the long-click-save extra is set, a long press snapshots the
 * image, writes it as a PNG through saveBitmap and then closes.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.PageViewAdapter;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.config.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description: 显示大图..
 * 
 */
public class ShowBigImgActivity extends BaseActivity {

	private int startIndex;// 一打开该页面第一次的ViewPager有数据项(或说其ImageView的URL)的索引值
	private ViewPager viewPager;
	private PageViewAdapter pagerAdapter;
	/**
	 * Created in initData just before initPager appends to it. Pages are added one per URL in list
	 * order, so a page index equals its URL index.
	 */
	private List<View> pageViews = null;
	private int currentPage = 0;
	private List<String> imageUrls = null;
	/**
	 * Read from the "longClickSave" extra, default false. It controls both the hint text and
	 * whether the long-press listener is attached.
	 */
	private boolean longClickSave;
	private TextView longClickTv;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_showbigimg;
	}

	private void initPager() {
		// A null or empty list leaves the pager without an adapter, so no page is shown.
		if (imageUrls != null) {
			if (imageUrls.size() > 0) {
				for (int i = 0; i < imageUrls.size(); i++) {
					LayoutInflater li = LayoutInflater.from(getApplicationContext());
					View view = li.inflate(R.layout.view_pager_item, null);
					ImageView imageView = view.findViewById(R.id.view_image);
					ImageLoader.with(context).load(imageUrls.get(i)).into(imageView);
					pageViews.add(view);
					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();
						}
					});
					if (longClickSave) {
						imageView.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								// The drawing cache is switched on only for this capture, so the
								// bitmap holds what the ImageView currently shows; it is switched
								// off again right after.
								imageView.setDrawingCacheEnabled(true);
								Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
								imageView.setDrawingCacheEnabled(false);
								saveBitmap(bitmap);
								// The screen closes whether or not the save succeeded.
								finish();
								return false;
							}
						});
					}

				}

				pagerAdapter = new PageViewAdapter(pageViews);
				viewPager.setAdapter(pagerAdapter);
				viewPager.setOnPageChangeListener(new PageChangeListener());
				// Called after the adapter is set so the start index has pages to select.
				// ViewPager clamps an out-of-range index into 0..count-1.
				viewPager.setCurrentItem(startIndex);
			}
		}

	}

	private void initData() {
		pageViews = new ArrayList<View>();
		Intent intent = getIntent();
		startIndex = intent.getIntExtra("id", 0);
		imageUrls = intent.getStringArrayListExtra("imageList");
		longClickSave = intent.getBooleanExtra("longClickSave", false);
		// The hint is visible only when long-press saving is enabled.
		longClickTv.setVisibility(longClickSave ? View.VISIBLE : View.GONE);
		initPager();
	}

	private void bindViews() {
		viewPager = findViewById(R.id.show_view_pager);
		longClickTv = findViewById(R.id.long_click_tv);
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
			// 什么也不做
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// 什么也不做

		}

		@Override
		public void onPageSelected(int position) {
			currentPage = position;

		}

	}

	@Override
	protected void initViews() {

		// Views must be bound before initData, which uses longClickTv and viewPager.
		bindViews();
		initData();

	}

	/**
	 * Writes the bitmap as PNG to the external storage root, named by the current milliseconds.
	 * Returns that full path, or "" with a failure toast if writing throws IOException.
	 */
	public String saveBitmap(Bitmap bitmap) {
		String filename = "";
		try {
			// 映射和转换SD卡路径
			String path = Environment.getExternalStorageDirectory().getPath();
			File file = new File(path);
			File[] files = file.listFiles();
			// listFiles returns null when the directory cannot be read, so an empty array takes
			// its place.
			if (files == null) {
				files = new File[0];
			}
			int i = 0;
			String[] names = new String[files.length];
			while (i < files.length) {
				names[i] = files[i].getName();
				i++;
			}
			// The name is the current epoch milliseconds: a root of /sdcard at time 1234 gives
			// /sdcard/1234.png.
			filename = path + "/" + System.currentTimeMillis() + ".png";
			File myCaptureFile = new File(filename);
			FileOutputStream out = new FileOutputStream(myCaptureFile);
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			// Also adds the file to the MediaStore images collection under the name "twocode.png".
			// Its FileNotFoundException is an IOException, so it lands in the catch below.
			MediaStore.Images.Media.insertImage(getContentResolver(), myCaptureFile.getAbsolutePath(), "twocode.png", null);
			Uri uri = Uri.fromFile(myCaptureFile);
			// The scan broadcast lets media listings pick up the new file.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			Toast.makeText(this, "图片保存成功", Toast.LENGTH_SHORT).show();
			return filename;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			return "";
		}
	}
}
