/*
 * Builds a paged emoticon keyboard that edits an EditText. setupFacePanel loads the emoticon maps
 * from ChatTextUtil. It then creates one MyGridView per page, each with a FaceGridAdapter that
 * cuts its slice out of the shared id list, and adds one indicator dot per page that the pager's
 * selection listener keeps in step. Clicking a face inserts its name text, covered by an
 * ImageSpan, at the cursor. Clicking the trailing delete key calls deleteBeforeCursor, which
 * removes a whole emoticon token or one character.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.FacePagerAdapter;
import com.lansator.sportsapp.core.LayoutUtil;
import com.lansator.sportsapp.util.ChatTextUtil;
import com.lansator.sportsapp.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des:表情面板
 */
public class FacePanel {
    // 一行几个表情
    public static final int COLUMN_COUNT = 6;
    // 一列几个表情
    public static final int ROW_COUNT = 4;
    // 一页几个表情
    public static final int FACES_PER_PAGE = (COLUMN_COUNT * ROW_COUNT) - 1;

    /**
     * Removes the text just before the cursor. If the eight characters from the last "[" up to the
     * cursor begin with "[emo", they are removed as one token. For "hi[emoABCD" with the cursor at
     * 10, the "[" is at 2, so the span 2..10 is deleted and "hi" remains. Otherwise only the
     * character at sst - 1 is removed, since temp was cut to length sst.
     */
    private static void deleteBeforeCursor(EditText editText) {
        int sst = editText.getSelectionStart();
        // A cursor at the start, or -1 when there is no selection, leaves nothing to delete.
        if (sst <= 0) {
            return;
        }
        String temp = editText.getText().toString();

        if (TextUtils.isEmpty(temp)) {
            return;
        }

        temp = temp.substring(0, sst);
        int leftEmotionIndex = temp.lastIndexOf("[");
        if (leftEmotionIndex != -1) {
            CharSequence rightString = temp.subSequence(leftEmotionIndex, sst);
            if (rightString.length() == 8) {
                CharSequence prefix = rightString.subSequence(0, 4);
                if (prefix.equals("[emo")) {
                    editText.getEditableText().delete(leftEmotionIndex, sst);
                    return;
                }
            }
        }

        editText.getEditableText().delete(temp.length() - 1, sst);

    }

    public static void setupFacePanel(final Context context, LinearLayout panel, ViewPager viewPager,
                                      final LinearLayout indicatorLayout, final EditText editText) {
        ChatTextUtil.loadEmoticons();

        List<GridView> gvList = new ArrayList<>();

        // The adapter is given gvList while it is still empty. The loop below appends the pages to
        // that list and notifies after each one.
        FacePagerAdapter facePagerAdapter = new FacePagerAdapter(context, gvList);
        viewPager.setAdapter(facePagerAdapter);

        Map<Integer, String> emotionMap = ChatTextUtil.getResIdToNameMap();

        List<Integer> facesList = new ArrayList<>();

        // Faces are placed on the pages in the key iteration order of the id-to-name map.
        facesList.addAll(emotionMap.keySet());

        //view pager中grid view的数量
        int indicatorCount = 0;

        // Page count example: with 50 names, 50 / 23 = 2 full pages, plus 1 for the remainder,
        // gives 3.
        if ((emotionMap.size() / FACES_PER_PAGE) == 0) {
            indicatorCount = (ChatTextUtil.getNameToResIdMap().size() / FACES_PER_PAGE);
        } else {
            indicatorCount = (ChatTextUtil.getNameToResIdMap().size() / FACES_PER_PAGE) + 1;
        }

        final int finalIndicatorCount = indicatorCount;

        // Each pass adds one indicator dot and one page at the same index, so dot i belongs to
        // page i.
        for (int i = 0; i < finalIndicatorCount; i++) {
            //indicator view
            View indicator = View.inflate(context, R.layout.view_pager_indicator_layout, null);
            indicatorLayout.addView(indicator);

            //grid view
            GridView gridView = new MyGridView(context);

            FaceGridAdapter adapter = new FaceGridAdapter(context, i, facesList);

            gridView.setAdapter(adapter);
            gridView.setNumColumns(COLUMN_COUNT);
            gridView.setBackgroundColor(Color.rgb(214, 211, 214));
            gridView.setPadding(0, LayoutUtil.dpToPx(context, 4), 0, 0);

            ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
            gridView.setLayoutParams(lp);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tag is the drawable id that FaceGridAdapter.getView stored on the cell,
                    // which is how the delete key is recognised.
                    int resId = (int) view.getTag();
                    if (resId == R.drawable.selector_face_del_icon) {
                        deleteBeforeCursor(editText);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                        ImageSpan imageSpan = new ImageSpan(context, bitmap);
                        String text = ChatTextUtil.getResIdToNameMap().get(resId);
                        SpannableString spannableString = new SpannableString(text);
                        // The span covers the whole name, so the editable holds the name text
                        // while showing the bitmap. EXCLUSIVE_EXCLUSIVE keeps text typed at either
                        // edge outside the span.
                        spannableString.setSpan(imageSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int cursorPos = editText.getSelectionStart();
                        Editable editable = editText.getEditableText();
                        // getSelectionStart returns -1 when the field has no selection, so any
                        // out-of-range position falls back to appending at the end.
                        if (cursorPos < 0 || cursorPos > editable.length()) {
                            editable.append(spannableString);
                        } else {
                            editable.insert(cursorPos, spannableString);
                        }
                    }
                }
            });

            gvList.add(gridView);
            facePagerAdapter.notifyDataSetChanged();
        }

        indicatorLayout.setBackgroundColor(Color.rgb(214, 211, 214));

        // Marks the first dot selected to match the pager's initial page 0, since the listener
        // added below has not yet reported any page.
        View view = indicatorLayout.getChildAt(0);
        ImageView indicatorIv = view.findViewById(R.id.pager_indicator_iv);
        indicatorIv.setImageResource(R.drawable.shape_pager_indicator_selected);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each selection, so only the dot at position is shown as
                // selected.
                for (int i = 0; i < finalIndicatorCount; i++) {
                    View view = indicatorLayout.getChildAt(i);
                    ImageView indicatorIv = view.findViewById(R.id.pager_indicator_iv);
                    if (i == position) {
                        indicatorIv.setImageResource(R.drawable.shape_pager_indicator_selected);
                    } else {
                        indicatorIv.setImageResource(R.drawable.shape_pager_indicator_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps every page attached, so no grid is destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(gvList.size());
    }

    /**
     * Serves one page: a slice of up to FACES_PER_PAGE ids, followed by the delete key as the last
     * cell.
     */
    static class FaceGridAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> faces;

        public FaceGridAdapter(Context context, int page, List<Integer> totalFaces) {
            // FACES_PER_PAGE is 6 * 4 - 1 = 23, which leaves the 24th grid cell for the delete
            // key. For 50 ids, page 2 copies indices 46..49, stops at the end of the list, then
            // appends the delete key, giving 5 cells.
            int startIndex = page * FACES_PER_PAGE;
            int endIndex = startIndex + FACES_PER_PAGE;

            this.context = context;
            faces = new ArrayList<>();

            for (; startIndex < totalFaces.size() && startIndex < endIndex; startIndex++) {
                faces.add(totalFaces.get(startIndex));
            }

            faces.add(R.drawable.selector_face_del_icon);
        }

        @Override
        public int getCount() {
            return faces.size();
        }

        @Override
        public Object getItem(int position) {
            return faces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int resId = faces.get(position);

            View view = LayoutInflater.from(context).inflate(R.layout.item_face_grid, parent, false);
            ImageView imageView = view.findViewById(R.id.face_grid_iv);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(resId);

            // The item click listener in setupFacePanel reads this tag to choose between inserting
            // a face and deleting.
            view.setTag(resId);
            return view;
        }
    }
}
