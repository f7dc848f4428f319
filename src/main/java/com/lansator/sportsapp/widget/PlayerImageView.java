/*
 * Draws an image with a short text, such as a number, laid over it. The constructor reads the text
 * color and text from XML attributes. setBadge and setNumberAndImage replace the text together
 * with the image. onDraw paints the text centered horizontally near the bottom edge, on top of the
 * ImageView's own drawing.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

public class PlayerImageView extends ImageView {

	private Paint textPaint = new Paint();
	/**
	 * Gap in pixels between the lowest point of the text and the bottom of the view, set to 1.5dp
	 * in the constructor.
	 */
	private float bottomMargin;
	private Rect textBounds = new Rect();

	private int textColor;
	private String number;

	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
	}

	private float spToPx(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The image is drawn first so the text lands on top of it.
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		textPaint.setColor(textColor);

		// A null number, for example when piv_num is not set in XML, is drawn as empty text.
		String number = this.number == null ? "" : this.number;
		textPaint.getTextBounds(number, 0, number.length(), textBounds);
		// x centers the measured text: a 100px-wide view with bounds.right at 20 starts the text
		// at 40. The baseline is placed so the text's bottom, bounds.bottom below the baseline,
		// ends bottomMargin above the view's bottom.
		canvas.drawText(number, (width - textBounds.right) / 2, height - textBounds.bottom - bottomMargin, textPaint);
	}

	public PlayerImageView(Context context) {
		this(context, null);
	}

	public PlayerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = null;
		try {
			typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerImageView);
			textColor = typedArray.getColor(R.styleable.PlayerImageView_piv_color, Color.parseColor("#549A80"));
			number = typedArray.getString(R.styleable.PlayerImageView_piv_num);
		} finally {
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(spToPx(8));
		bottomMargin = dpToPx(1.5f);
	}

	public void setBadge(@ColorRes int textColor, String number, int imgResId) {
		// textColor here is a color resource id, not a color value, so it is resolved through the
		// resources before it is stored.
		this.textColor = getResources().getColor(textColor);
		this.number = number;
		setImageResource(imgResId);
	}

	public void setNumberAndImage(String num, int placeholderId) {
		// Leaves the current text color unchanged.
		this.number = num;
		setImageResource(placeholderId);
	}
}
