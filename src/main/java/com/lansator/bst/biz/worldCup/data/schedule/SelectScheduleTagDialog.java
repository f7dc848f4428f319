/*
 * Bottom-sheet picker that shows tag names on a wheel, starting at a given index, and reports the
 * chosen index to a listener when the OK button is tapped. The names and start index travel in the
 * fragment arguments, are read back in onCreate and pushed into the wheel in onViewCreated. Each
 * wheel scroll overwrites the stored position, and OK reports whatever it holds last.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class SelectScheduleTagDialog extends BottomSheetDialogFragment implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    private static final String TAG_KEY = "TAG";
    private static final String POSITION_KEY = "POSITION";

    private List<String> tags = new ArrayList<>();
    private int position = 0;

    private OnTagSelectedListener confirmListener;

    public static SelectScheduleTagDialog newInstance(List<String> tags, int def) {
        // Bundle.putStringArrayList needs an ArrayList, so the incoming list is copied into one.
        ArrayList<String> tmp = new ArrayList<>(tags);

        Bundle args = new Bundle();
        args.putStringArrayList(TAG_KEY, tmp);
        args.putInt(POSITION_KEY, def);
        SelectScheduleTagDialog fragment = new SelectScheduleTagDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the OK button notifies the listener, with the last index the wheel reported; every
        // click, cancel included, then dismisses the sheet.
        if (id != R.id.cancel_tv && id == R.id.ok_tv) {
            if (confirmListener != null) {
                confirmListener.onTagSelected(position);
            }
        }

        // The state-loss variant avoids the exception a plain dismiss throws once the host's state
        // has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, tags stays an empty list and position stays 0.
        if (getArguments() != null) {
            tags = getArguments().getStringArrayList(TAG_KEY);
            position = getArguments().getInt(POSITION_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_tag_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        wheelPicker.setOnItemSelectedListener(this);

        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.ok_tv).setOnClickListener(this);

        wheelPicker.setData(tags);
        // Set after setData so the index refers to the list just loaded.
        wheelPicker.setSelectedItemPosition(position);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        this.position = position;
    }

    /**
     * The listener lives only in this field, not in the arguments, so it must be set on each
     * instance; while it is null, OK just closes the sheet.
     */
    public void setConfirmListener(OnTagSelectedListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    interface OnTagSelectedListener {
        void onTagSelected(int position);
    }
}
