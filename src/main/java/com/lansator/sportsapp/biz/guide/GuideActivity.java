/*
 * A deprecated guide screen. It hides the title bar, binds img_guide through ButterKnife and reads
 * the guide type from EXTRA_GUIDE_TYPE, using -1 when absent. showGuideImage shows the image at
 * guideIndex from the given array. Past the end, it resets the index, stores a "seen" flag for the
 * type and finishes with a zoom transition. Each tap on the image increments guideIndex.
 */
package com.lansator.sportsapp.biz.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;

@Deprecated
public class GuideActivity extends AbstractActivity {
    /**
     * Intent extra key that carries the guide type read in onCreate.
     */
    public static String EXTRA_GUIDE_TYPE = "guide_type";

    @BindView(R.id.img_guide)
    ImageView img_guide;
    int guideIndex;
    int guideType;

    public static void launch(Context context, int type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);
        hideTitleLayout();
        guideType = getIntent().getIntExtra(EXTRA_GUIDE_TYPE, -1);
    }

    private void showGuideImage(int[] imgGuideRes) {
        LogUtil.logMessage("aaaa", guideIndex);
        // With an array of length 3, indexes 0 to 2 are shown and index 3 ends the guide.
        if (guideIndex <= imgGuideRes.length - 1) {
            img_guide.setImageResource(imgGuideRes[guideIndex]);
        } else {
            guideIndex = 0;
            initTitleBar();
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }

    private void initTitleBar() {
        // Types 0 to 8 each set their own preference key to true. Any other type, including the
        // default -1, writes nothing.
        switch (guideType) {
            case 0:
                SharedPrefsUtil.putPreference(GuideActivity.this, "Recommend", true);
                break;
            case 1:
                SharedPrefsUtil.putPreference(GuideActivity.this, "BstProductInfo", true);
                break;
            case 2:
                SharedPrefsUtil.putPreference(GuideActivity.this, "TeamAgainst", true);
                break;
            case 3:
                SharedPrefsUtil.putPreference(GuideActivity.this, "BoleLive", true);
                break;
            case 4:
                SharedPrefsUtil.putPreference(GuideActivity.this, "BallKing", true);
                break;
            case 5:
                SharedPrefsUtil.putPreference(GuideActivity.this, "PublishPromotion", true);
                break;
            case 6:
                SharedPrefsUtil.putPreference(GuideActivity.this, "AskExpert", true);

                break;
            case 7:
                SharedPrefsUtil.putPreference(GuideActivity.this, "Question", true);

                break;
            case 8:
                SharedPrefsUtil.putPreference(GuideActivity.this, "QuestionLooker", true);

                break;
        }

    }

    @OnClick(R.id.img_guide)
    public void OnClick(View v) {
        // This only advances the index; the next image appears when showGuideImage is called with
        // it.
        guideIndex++;
        v.getId();
    }

}
