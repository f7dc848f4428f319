/*
 * Shows up to five player figures for one team, each with a shirt number and an icon picked by
 * position and kit colour. The constructor inflates the child layout into this view before binding
 * the five PlayerImageView slots through ButterKnife, and binding needs that order. setPlayers
 * fills slots in list order, then shows as many direct children as the list has entries and hides
 * the rest.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchLineUp;

import java.util.List;

/**
 * Des: 主客队阵容 包含5个抽象人布局
 */
public class FivePersonLayout extends LinearLayout {

    /**
     * The order of the ids sets the slot order, so list index 0 goes to person_iv1.
     */
    @BindViews({R.id.person_iv1, R.id.person_iv2, R.id.person_iv3, R.id.person_iv4, R.id.person_iv5})
    PlayerImageView[] personIvs;

    /**
     * 人数
     */
    private int personCount;

    public FivePersonLayout(Context context) {
        this(context, null);
    }

    public FivePersonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FivePersonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_match_result_team_child_layout, this, true);

        ButterKnife.bind(this);


        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.FivePersonLayout);
            // The default is 0 when fpl_person_count is not set.
            personCount = typedArray.getInt(R.styleable.FivePersonLayout_fpl_person_count, 0);

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

    }

    /**
     * 显示 足球阵容 数据
     *
     * @param players    阵容
     * @param isRedColor 是否为红色球衣
     */
    public void setPlayers(List<MatchLineUp.Player> players, boolean isRedColor) {

        // A null or empty list returns early, leaving slots and visibility as they were.
        if (players == null || players.isEmpty()) {
            return;
        }

        // index starts at -1 and is raised before the null check, so a null entry still uses up
        // its slot. For example, [A, null, B] fills slot 0 with A, leaves slot 1 unchanged and
        // puts B in slot 2.
        int index = -1;
        for (MatchLineUp.Player player : players) {
            index += 1;

            if (player == null) {
                continue;
            }
            String shirtNo = player.getShitNo();

            int pos = player.getPos();

            // Entries after the fifth are ignored.
            if (index >= 0 && index < 5) {
                PlayerImageView playerImageView = personIvs[index];
                playerImageView.setNumberAndImage(shirtNo, getPlayerIcon(pos, isRedColor));
            }
        }

        // The size counts null entries too, so the slot of a null player stays visible.
        int playerSize = players.size();

        int personMaxCount = personIvs.length;
        // Visibility is set on this layout's direct children by index, not on personIvs. With 3
        // players, children 0 to 2 become visible and 3 to 4 become gone.
        for (int i = 0; i < personMaxCount; i++) {
            if (i < playerSize) {
                getChildAt(i).setVisibility(VISIBLE);
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * 获取 对应球员位置 的图标
     *
     * @param pos        球员位置
     * @param isRedColor 是否是红色球衣
     * @return 球员位置图标
     */
    private int getPlayerIcon(int pos, boolean isRedColor) {
        // Position 0 gets one pair of drawables and every other position the other pair;
        // isRedColor picks within the pair.
        int iconResId;
        switch (pos) {
            case 0:
                iconResId = isRedColor ? R.drawable.player_icon_2 : R.drawable.player_icon_1;
                break;
            default:
                iconResId = isRedColor ? R.drawable.player_icon_3 : R.drawable.player_icon_4;
                break;
        }
        return iconResId;
    }
}
