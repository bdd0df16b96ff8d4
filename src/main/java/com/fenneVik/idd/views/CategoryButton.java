/*
 * Image view that shows a pressed bitmap, taken from a custom styleable attribute, on touch down
 * and puts back the earlier drawable on up or cancel, then hands every event to the base class.
 */
package com.fenneVik.idd.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenneVik.idd.R;

/**
 * Image button that shows a pressed icon while it is touched.
 */
public class CategoryButton extends ImageView {
	private int pressedIconRes;
	private Bitmap bitmap = null;
	private Drawable normal = null;

	public CategoryButton(Context context) {
		super(context);
		init(null, 0);
	}

	public CategoryButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CategoryButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.CategoryButton, defStyle, 0);
		// Index 0 is the first attribute of the CategoryButton styleable, and if it is not set the
		// id stays 0.
		pressedIconRes = typedArray.getResourceId(0, 0);

		// Recycling returns the TypedArray for reuse, so it must not be read after this.
		typedArray.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// The current drawable is saved here so it can be restored when the touch ends.
			normal = this.getDrawable();
			bitmap = BitmapFactory.decodeResource(getResources(),
					pressedIconRes);
			setImageBitmap(bitmap);
		} else if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			// reset to default icon
			setImageDrawable(normal);
			if (bitmap != null)
				bitmap.recycle();
		}
		return super.onTouchEvent(event);
	}

}
