/*
 * Turns emoticon codes such as "[emo001]" in chat text into inline images. loadEmoticons fills two
 * shared static maps once, by reflecting over the drawable fields emo001 to emo087.
 * buildEmoticonPattern joins the map keys into one alternation regex. replaceEmoticons then puts a
 * scaled ImageSpan over every match. BitmapSpan is a separate span that draws a bitmap and lowers
 * it by the font descent when the text holds letters or digits.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatTextUtil {

	private static final String EMOJI_PREFIX = "emo";
	private static final int EMOJI_COUNT = 87;

	public static CharSequence replaceEmoticons(Context mContext,CharSequence text) {
		// After the first fill this returns at once, so calling it ahead of the empty check costs
		// little.
		loadEmoticons();
		if(TextUtils.isEmpty(text)){
			return "";
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// The pattern is rebuilt from the current key set on every call, so a long text pays for
		// the compile only once but each message pays it again.
		Pattern autoPattern = buildEmoticonPattern();
		Matcher autoMatcher = autoPattern.matcher(text);
		while (autoMatcher.find()) {
			// Every match is one of the map's keys, because the pattern was built from them, so
			// the lookup finds a value to unbox.
			int resid = nameToResId.get(autoMatcher.group());
			Drawable d = mContext.getResources().getDrawable(resid);
			// Scales the image to 14/16 of its intrinsic size; a 32x32 drawable is drawn at 28x28.
			d.setBounds(0, 0, (int)(d.getIntrinsicWidth() * 14/16f), (int)(d.getIntrinsicHeight() * 14/16f));
			ImageSpan span = new ImageSpan(d,ImageSpan.ALIGN_BOTTOM);
			builder.setSpan(span, autoMatcher.start(), autoMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * Maps the bracketed code to its drawable id; resIdToName is the inverse, and as a TreeMap it
	 * iterates in ascending resource id order.
	 */
	private static Map<String, Integer> nameToResId = new HashMap<>();
	private static Map<Integer, String> resIdToName = new TreeMap<Integer, String>();

	public static Map<String, Integer> getNameToResIdMap(){
		if(nameToResId.size() == 0){
			loadEmoticons();
		}

		return nameToResId;
	}

	public static Map<Integer, String> getResIdToNameMap(){
		// Tests nameToResId, not resIdToName; loadEmoticons fills both together.
		if(nameToResId.size() == 0){
			loadEmoticons();
		}

		return resIdToName;
	}

	@SuppressWarnings("rawtypes")
	public static void loadEmoticons() {
		// Returns early only when both maps are non-empty; otherwise the loop refills both, and
		// put overwrites any entries already present.
		if(nameToResId.size() > 0 && resIdToName.size() > 0){
			return;
		}
		
		int resId = 0;
		String name = "";
		for (int i = 1; i < EMOJI_COUNT + 1; i++) {
			try {
				// Pads the number to three digits: i = 7 gives "emo007", i = 42 gives "emo042".
				if (i < 10) {
					Class drawable = com.lansator.bstapplib.R.drawable.class;
					Field field = drawable.getDeclaredField(EMOJI_PREFIX + "00" + i);
					// The static int field is read with a null receiver, then its text is parsed
					// back to an int id.
					resId = Integer.parseInt(field.get(null).toString());
					name = "[" + EMOJI_PREFIX + "00" + i + "]";

				} else if (i < 100) {
					Class drawable = com.lansator.bstapplib.R.drawable.class;
					Field field = drawable.getDeclaredField(EMOJI_PREFIX + "0" + i);
					resId = Integer.parseInt(field.get(null).toString());
					name = "[" + EMOJI_PREFIX + "0" + i + "]";

				} else {
					Class drawable = com.lansator.bstapplib.R.drawable.class;
					Field field = drawable.getDeclaredField(EMOJI_PREFIX + i);
					resId = Integer.parseInt(field.get(null).toString());
					name = "[" + EMOJI_PREFIX + i + "]";
				}
			} catch (Exception e) {
				// On failure resId and name keep the previous iteration's values, or their initial
				// values on the first pass, and the put below re-inserts that pair.
				e.printStackTrace();
			}
			nameToResId.put(name, resId);
			resIdToName.put(resId, name);
		}
	}

	private static Pattern buildEmoticonPattern() {
		nameToResId = getNameToResIdMap();
		Set<String> emoticonSet = nameToResId.keySet();

		StringBuilder patternString = new StringBuilder(emoticonSet.size() * 3);
		patternString.append('(');
		for (String s : emoticonSet) {
			// Pattern.quote makes the square brackets literal instead of a character class.
			patternString.append(Pattern.quote(s)).append('|');
		}
		// Swaps the trailing '|' for ')'; two keys give "(\Q[emo001]\E|\Q[emo002]\E)".
		patternString.replace(patternString.length() - 1,patternString.length(), ")");
		return Pattern.compile(patternString.toString());
	}

	/**
	 * Span that draws a given bitmap at its intrinsic size; getDrawable hands the same drawable to
	 * the measuring code of DynamicDrawableSpan.
	 */
	static class BitmapSpan extends DynamicDrawableSpan {
		Drawable d;

		public BitmapSpan(Context context, Bitmap bitmap) {
			super(DynamicDrawableSpan.ALIGN_BASELINE);
			this.setBitmap(context, bitmap);
		}

		@SuppressWarnings("deprecation")
		public void setBitmap(Context context, Bitmap bitmap) {
			d = new BitmapDrawable(context.getResources(), bitmap);
			// Clamps a negative intrinsic size, which a drawable reports when it has none, to 0.
			int width = d.getIntrinsicWidth() <= 0 ? 0 : d.getIntrinsicWidth();
			int height = d.getIntrinsicHeight() <= 0 ? 0 : d
					.getIntrinsicHeight();
			d.setBounds(0, 0, width, height);
		}

		@Override
		public Drawable getDrawable() {
			return d;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			Drawable b = d;
			canvas.save();
			// Starting offset that puts the drawable's bottom on the line bottom.
			int transY = bottom - b.getBounds().bottom;
			if (mVerticalAlignment == ALIGN_BASELINE) {
				// Scans the whole text passed in, not only the start..end range of this span.
				int length = text.length();
				boolean hasNumbers = false;
				for (int i = 0; i < length; i++) {
					// 这里判断了字符，当前只有阿拉伯数字和字母偏移 descent ，符号按照原位置显示。
					if (Character.isLetterOrDigit(text.charAt(i))) {
						hasNumbers = true;
						break;
					}
				}
				if (hasNumbers) {
					transY -= paint.getFontMetricsInt().descent;
				}
			}
			// save and restore keep this translation from affecting later drawing on the canvas.
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}

}
