package com.obvidor.Task;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rebanec.goplay.R;

import java.io.File;

public class mATVViewBG extends ImageView {

	public Context mContext;
	/**
	 * Per instance, so loadImage paints the view that calls it, and no destroyed activity stays
	 * reachable from a static field.
	 */
	private ImageView mImageView;

	public mATVViewBG(Context context) {
		super(context);
		
		mContext = context;
		mImageView = this;

		init(context);
	}

	public mATVViewBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		mImageView = this;
		
		init(context);
	}

	public mATVViewBG(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		mContext = context;
		mImageView = this;
		
		init(context);
	}

	private void init(Context context) {
		loadImage();
	}
	
	// shows the cached background (old one first), else the bundled image
	public void loadImage() {
		try {
			File cacheDir = mContext.getCacheDir();	
	    	File oldFile  = new File(cacheDir, "old_image1.jpg");
	    	File imageFile  = new File(cacheDir, "image1.jpg");
	        // old_image1.jpg takes precedence over image1.jpg when both exist in the cache
	        // directory.
	        if(oldFile.exists()){
	        	 mImageView.setImageBitmap(BitmapFactory.decodeFile(oldFile.toString()));
	        }else if(imageFile.exists()){
	        	 mImageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.toString()));
	        }else{
	        	mImageView.setImageResource(R.drawable.carlos_ae_7a);
	        }
		} catch (Exception e) {
			// Any failure, such as a null context, falls back to the bundled background image.
			mImageView.setImageResource(R.drawable.carlos_ae_7a);
		}
		
	}
	
}
