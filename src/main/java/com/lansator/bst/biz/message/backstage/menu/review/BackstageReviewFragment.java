package com.lansator.bst.biz.message.backstage.menu.review;

import com.lansator.bst.biz.message.backstage.menu.act.BackstageChatActFragment;

/**
 * 发送专家复盘: the list page for expert reviews. Like the activity page beside it, this version
 * has no server list for it, so it shows the list page with refresh and retry only.
 */
public class BackstageReviewFragment extends BackstageChatActFragment {
}
