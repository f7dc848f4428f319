/*
 * Drives an emoji picker inside a given container. The constructor finds a horizontal pager and
 * its indicator, splits every face resource id from ChatTextUtil's map into pages of 24, and
 * registers itself as the click target of each page grid. A tapped face is inserted into the
 * EditText as its name string covered by a 20dp drawable span. The delete face removes text before
 * the cursor, taking a whole '[emo' token at once where one matches. show, hide and toggle only
 * change the container's visibility and keep the visible flag in step with it.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ChatTextUtil;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiPanel implements OnFaceClickListener {
    /**
     * Page capacity is ROW_COUNT * COLUMN_COUNT = 24 in buildPages, which fills the 6-column grid
     * that FaceGridDelegate builds.
     */
    private static final int ROW_COUNT = 4;
    private static final int COLUMN_COUNT = 6;

    private Context context;
    private EditText input;
    private LinearLayout container;
    private RecyclerViewCircleIndicator indicator;

    /**
     * Tracks the container's visibility only through show and hide, so changing that visibility
     * elsewhere leaves this flag stale.
     */
    private boolean visible = false;
    private LooperPageRecyclerView pager;

    public EmojiPanel(LinearLayout container, EditText input) {
        this.context = container.getContext();
        this.container = container;
        this.input = input;
        pager = container.findViewById(R.id.face_lrv);
        indicator = container.findViewById(R.id.indicator_rv);
        setupPager();
    }

    private void deleteBackward() {
        //获取光标位置
        int curIndex = input.getSelectionStart();

        // Nothing is deleted when the cursor is at the start, or when there is no cursor and
        // getSelectionStart returns -1.
        if (curIndex > 0) {
            //开始删除操作,删除一个表情的规则:从光标pos位置向前找到最后一个”[“字符的位置 i，判断[i,pos]之间的字符串是否为一个表情
            //1,以[emo开头  2,长度为8        如果上面两点同时满足，那么把整个表情当成一个整体删除,
            //  如果不满足上面两点或者在pos之前没找到”[“, 那么只删除一个字符
            String cur = input.getText().toString();
            if (!TextUtils.isEmpty(cur)) {
                String oriMsg = cur.substring(0, curIndex);

                CharSequence subSeqChar;
                // Example: with the cursor at 10 and the last '[' before it at 2, the range 2..10
                // holds 8 chars. If it starts with '[emo', all 8 are removed. Otherwise control
                // falls through and only the char at 9 is removed.
                int indexStart = oriMsg.lastIndexOf("[");
                if (indexStart != -1) {
                    subSeqChar = oriMsg.subSequence(indexStart, curIndex);

                    if (subSeqChar.length() == 8 && subSeqChar.subSequence(0, 4).equals("[emo")) {
                        input.getEditableText().delete(indexStart, curIndex);
                        return;
                    }
                }

                // oriMsg has length curIndex, so this removes exactly the one character just
                // before the cursor.
                input.getEditableText().delete(oriMsg.length() - 1, curIndex);
            }
        }
    }

    private void setupPager() {
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LoadMoreDelegationAdapter delegationAdapter = new LoadMoreDelegationAdapter(false, null);
        FaceGridDelegate faceGridDelegate = new FaceGridDelegate();
        faceGridDelegate.setListener(this);
        delegationAdapter.delegatesManager.addDelegate(faceGridDelegate);
        pager.setAdapter(delegationAdapter);
        // The same page list feeds both the adapter and the indicator's page count, so the two
        // agree on how many pages exist.
        List<List<Integer>> pageList = buildPages();
        delegationAdapter.setItems(pageList);
        indicator.attachToLooperRecyclerView(pageList.size(), pager);
    }

    public void toggle() {
        if (visible) hide();
        else show();
    }

    public List<List<Integer>> buildPages() {
        List<List<Integer>> pages = new ArrayList<>();
        Map<Integer, String> faceMap = ChatTextUtil.getResIdToNameMap();
        List<Integer> icons = new ArrayList<>(faceMap.keySet());

        // Ceiling division: 50 faces gives 50 / 24 = 2, plus 1 for the remainder of 2, so pages of
        // 24, 24 and 2. An empty map gives no pages.
        int pagesCount = faceMap.size() / (ROW_COUNT * COLUMN_COUNT);
        if ((faceMap.size() % (ROW_COUNT * COLUMN_COUNT)) > 0) {
            pagesCount = pagesCount + 1;
        }

        int totalCount = ROW_COUNT * COLUMN_COUNT;
        int cursor = 0;

        for (int i = 0; i < pagesCount; i++) {
            List<Integer> pageIcons = new ArrayList<>();
            int count = 0;
            // The cursor check cuts the last page short when the faces run out. Faces keep the
            // map's key iteration order.
            while (count < totalCount && cursor < icons.size()) {
                pageIcons.add(icons.get(cursor));
                cursor++;
                count++;
            }
            pages.add(pageIcons);
        }
        return pages;
    }

    public void hide() {
        container.setVisibility(View.GONE);
        visible = false;
    }

    public boolean isShowing() {
        return visible;
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        visible = true;
    }

    @Override
    public void onFaceClick(int iconRes) {
        // The delete key shares the click path with the faces and is recognised by its drawable
        // resource id.
        if (iconRes == R.drawable.selector_face_del_icon)
            deleteBackward();
        else {
            int size = AbViewUtil.dip2px(context, 20);
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
                DrawableCenterSpan drawableSpan = new DrawableCenterSpan(drawable);
                //用这个drawable对象代替表情字符串
                Map<Integer, String> map = ChatTextUtil.getResIdToNameMap();

                // The span covers the whole name string, so the text keeps the name while the view
                // shows only the drawable.
                String str = map.get(iconRes);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(drawableSpan, 0, str.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                int index = input.getSelectionStart(); //获取光标所在位置
                Editable edit = input.getEditableText(); //获取EditText的文字

                // When the cursor is outside the text range, including -1 with no cursor, the face
                // is appended at the end instead of inserted.
                if (index < 0 || index > edit.length()) {
                    edit.append(spannableString);
                } else {
                    edit.insert(index, spannableString);   //光标所在位置插入文字

                }
            }
        }
    }
}
