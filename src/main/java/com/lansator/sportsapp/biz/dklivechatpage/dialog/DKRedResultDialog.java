/*
 * Shows a dialog with the results of a red-packet grab: one fixed highlighted line plus up to
 * three record lines. show passes the records through the fragment arguments, and onCreate reads
 * them back. onCreateView then binds the views and fills them through populateRecords. Because the
 * records live in the arguments, they are still there when the fragment is recreated.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DKRedResultDialog extends BaseDialogFragment {

    /**
     * Bundle key shared by show and onCreate for the record list.
     */
    public static final String PARAMS_RECORD_KEY = "params_record";

    private List<DkGrabRedResult.RecordEntity> records;

    @BindView(R.id.dk_red_packet_result_fail_tv)
    TextView mFailTv;
    @BindView(R.id.dk_red_packet_record_layout)
    LinearLayout mRecordLayout;

    @Nullable
    public static DKRedResultDialog show(FragmentActivity context, ArrayList<DkGrabRedResult.RecordEntity> records) {
        if (context == null || context.isFinishing()) {
            return null;
        }

        DKRedResultDialog dialog = new DKRedResultDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAMS_RECORD_KEY, records);
        dialog.setArguments(args);
        // The tag appends the instance hash so several of these dialogs can be added at once.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        context.getSupportFragmentManager().beginTransaction()
                .add(dialog, DKRedResultDialog.class.getName() + dialog.hashCode())
                .commitAllowingStateLoss();

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogCancelable(false);

        // This is null when the arguments hold no list under this key; populateRecords treats null
        // like an empty list.
        records = getArguments().getParcelableArrayList(PARAMS_RECORD_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content is attached. It removes the title bar and makes the window
        // background transparent, so only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = inflater.inflate(R.layout.fragment_dk_red_packet_result, container, false);
        // Binds mFailTv and mRecordLayout, which populateRecords reads on the next line.
        ButterKnife.bind(this, layout);
        populateRecords();
        return layout;
    }

    private void populateRecords() {
        Spanned fail = AbStrUtil.formatColor("[下个红包]离你不远了 !", new int[]{Color.parseColor("#F1ED03")});
        // The fail line is set in every case, whether or not there are records.
        mFailTv.setText(fail);

        // A missing or empty list hides the record area entirely.
        if (records == null || records.size() == 0) {
            mRecordLayout.setVisibility(View.GONE);
        } else {
            mRecordLayout.setVisibility(View.VISIBLE);
            // show at most three records
            int count = 0;
            // For example, 5 records give a count of 3, and 2 records give a count of 2.
            if (records.size() > 3) {
                count = 3;
            } else {
                count = records.size();
            }

            for (int i = 0; i < count; i++) {
                DkGrabRedResult.RecordEntity record = records.get(i);

                TextView text = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Adds a 10dp gap above each line, converted to pixels for the screen density.
                params.topMargin = (int) ViewSizeUtil.dipToPx(getActivity(), 10.0F);
                text.setTextColor(getResources().getColor(R.color.text_color_2));
                text.setTextSize(14f);

                // Each line combines the record's goals, number and totals values; the default
                // locale controls how they are formatted.
                String formatStr = String.format(Locale.getDefault(), "%s.共有[%s个]用户抢到[%s元]进球红包", record.getGoals(), record.getNum(), record.getTotals());

                text.setText(AbStrUtil.formatColor(formatStr, new int[]{getResources().getColor(R.color.red)}));

                // Each record adds one TextView, in list order.
                mRecordLayout.addView(text, params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
