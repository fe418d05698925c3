package com.obvidor.Task;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rebanec.goplay.R;

import java.io.File;

public class mATVView extends ImageView {

	public Context mContext;
	/**
	 * Per instance, so loadImage paints the view that calls it, and no destroyed activity stays
	 * reachable from a static field.
	 */
	private ImageView mImageView;

	public mATVView(Context context) {
		super(context);
		
		mContext = context;
		mImageView = this;

		init(context);
	}

	public mATVView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		mImageView = this;
		
		init(context);
	}

	public mATVView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		mContext = context;
		mImageView = this;
		
		init(context);
	}

	private void init(Context context) {
		loadImage();
	}
	
	// shows the cached image (old one first), else the bundled logo
	public void loadImage() {
		try {
			File cacheDir = mContext.getCacheDir();	
	    	File oldFile  = new File(cacheDir, "old_image0.jpg");
	    	File imageFile  = new File(cacheDir, "image0.jpg");
	        // old_image0.jpg takes precedence over image0.jpg when both exist in the cache
	        // directory.
	        if(oldFile.exists()){
	        	 mImageView.setImageBitmap(BitmapFactory.decodeFile(oldFile.toString()));
	        }else if(imageFile.exists()){
	        	 mImageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.toString()));
	        }else{
	        	mImageView.setImageResource(R.drawable.home_logo);
	        }
		} catch (Exception e) {
			// Any failure, such as a null context, falls back to the bundled logo.
			mImageView.setImageResource(R.drawable.home_logo);
		}
		
	}
	
}
