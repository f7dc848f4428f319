/*
 * Lists topics page by page and works in two modes, set by whether the intent carries an
 * ExpertTypeAndTopIC. With none, it acts as a picker: a header lets the user type a topic, and
 * either the typed text or a tapped row is returned to the caller with RESULT_CODE_TOPIC, wrapped
 * as "#topic#". With an ExpertTypeAndTopIC, tapping a row opens ExpertTypeMoreActivity for that
 * topic. loadData fills the shared topics list, which the adapter from registerMuteReceiver is
 * built on.
 */
package com.lansator.sportsapp.biz.live;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.MyAbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LiveTopicAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         功能:话题列表
 */

public class TopicListActivity extends BaseListActivity<LiveTopicAdapter> {
    /**
     * Callers start this screen with REQUEST_CODE_TOPIC; a chosen topic comes back with
     * RESULT_CODE_TOPIC and an extra named "topic".
     */
    public static final int REQUEST_CODE_TOPIC = 211;
    public static final int RESULT_CODE_TOPIC = 112;

    /**
     * When this extra is present the screen only browses topics; when it is absent it returns a
     * chosen topic.
     */
    public static final String EXTRA_EXPERT_TYPE_ITEM = "expertype_item";

    private ExpertTypeAndTopIC expertType;

    private ViewHolder viewHolder;

    /**
     * Created in initListView; loadData changes it in place so the adapter built on it only needs
     * to be notified.
     */
    private List<TopicModel.DataEntity.ListEntity> topics;

    @Override
    protected void loadData(final int pageIndex) {
        // Topics are fetched 20 per page, and the response is parsed into TopicModel by the class
        // passed with the listener.
        String url = ApiUrls.ApiLiveV53GetTopicListUrl + "?pageIndex=" + pageIndex + "&pageSize=20";
        LogUtil.logMessage("aaa",url);
        httpUtil.get(url, new MyAbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the loading state for this page is always
                // ended.
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                TopicModel model = (TopicModel) content;
                if (model != null) {
                    if (model.getStatus() == 1) {
                        TopicModel.DataEntity data = model.getData();
                        if (data != null) {
                            List<TopicModel.DataEntity.ListEntity> list = data.getList();
                            // The old rows are cleared only when page 1 has rows; a page 1 with an
                            // empty list leaves the current topics shown.
                            if (list.size() > 0) {
                                if (pageIndex == 1) {
                                    topics.clear();
                                }
                                topics.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                            // Loading more is allowed only while the server reports hasNext.
                            initTitleBar().setPullLoadEnable(data.isHasNext());
                        }
                    } else {
                        // A status other than 1 shows the server's message instead of changing the
                        // list.
                        ToastUtil.showToast(TopicListActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                    }
                }
            }
        }, TopicModel.class);
    }

    @Override
    protected void showInvalidOperationAndExit() {
        // Null when the extra is missing, which selects the picker mode in initListView and in
        // item clicks.
        expertType = (ExpertTypeAndTopIC) getIntent().getSerializableExtra(EXTRA_EXPERT_TYPE_ITEM);
    }

    @Override
    protected void initListView() {

        setTitle("选择话题");

        setRootBackgroundColor(getResources().getColor(R.color.white));

        topics = new ArrayList<>();

        // The header and the done button exist only in picker mode, so viewHolder stays null when
        // browsing.
        if (expertType == null) {
            setRightTextAndListener("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String topicStr = viewHolder.etTopicStr.getText().toString();
                    // Empty input does nothing and the screen stays open.
                    if (AbStrUtil.isEmpty(topicStr)) return;

                    // Text that already contains '#' is refused with a toast meaning "contains
                    // illegal characters".
                    if (topicStr.contains("#")) {
                        ToastUtil.showToast(TopicListActivity.this, "包含非法字符", Toast.LENGTH_LONG);
                        return;
                    }

                    //返回
                    Intent intent = new Intent();
                    // The text is wrapped in '#', so typing abc returns "#abc#".
                    intent.putExtra("topic", "#" + topicStr + "#");
                    setResult(RESULT_CODE_TOPIC, intent);
                    finish();
                }
            });

            View view = View.inflate(this, R.layout.head_topic_list, null);
            viewHolder = new ViewHolder(view);
            // The header is added to the list object returned by initTitleBar, above the topic
            // rows.
            initTitleBar().addHeaderView(view);

            viewHolder.etTopicStr.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon is shown only while the box has text.
                    if (AbStrUtil.isEmpty(viewHolder.etTopicStr.getText().toString())) {
                        viewHolder.ivClear.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivClear.setVisibility(View.VISIBLE);
                    }
                }
            });

            viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires afterTextChanged, which then hides the clear icon.
                    viewHolder.etTopicStr.setText("");
                }
            });
        }

        initTitleBar().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the clicked view's adapter, and a null item ends the
                // click with no action.
                TopicModel.DataEntity.ListEntity item = (TopicModel.DataEntity.ListEntity) parent.getAdapter().getItem(position);
                if (item == null) return;
                if (expertType == null) {
                    //返回
                    Intent intent = new Intent();
                    intent.putExtra("topic", "#" + item.getTopic() + "#");
                    setResult(RESULT_CODE_TOPIC, intent);
                    finish();
                } else {
                    // Type topic 1 makes ExpertTypeMoreActivity request the topic list, and the
                    // numeric topic id is sent as a string.
                    Intent intent = new Intent(TopicListActivity.this, ExpertTypeMoreActivity.class);
                    intent.putExtra(ExpertTypeMoreActivity.EXTRA_TYPE_TOPIC, 1);
                    intent.putExtra(ExpertTypeMoreActivity.EXTRA_TITLE, item.getTopic());
                    intent.putExtra(ExpertTypeMoreActivity.EXTRA_TYPE_ID, item.getTopicId() + "");
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected LiveTopicAdapter registerMuteReceiver() {
        return new LiveTopicAdapter(this, topics);
    }

    static class ViewHolder {
        @BindView(R.id.et_topic_str)
        EditText etTopicStr;
        @BindView(R.id.iv_clear)
        ImageView ivClear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
