/*
 * Bottom-sheet picker for a refund reason. newInstance stores the list in the fragment arguments,
 * and onCreateView inflates the layout and wires the wheel and both buttons. onActivityCreated
 * then copies the list from the arguments into the wheel. Confirm reports the wheel's current
 * position and its text to the listener and dismisses, while cancel only dismisses.
 */
package com.lansator.bst.biz.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String KEY_PARAMS_LIST = "params_list";

    private View rootView;
    private WheelPicker wheelPicker;
    private List<String> reasons = new ArrayList<>();
    private ReasonSelectListener listener;

    /**
     * The list lives in the arguments, so it comes back with a recreated dialog. The listener is a
     * plain field, so a recreated dialog has none and confirm then only dismisses.
     */
    public static SelectReasonDialog newInstance(ArrayList<String> reasons) {
        SelectReasonDialog dialog = new SelectReasonDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PARAMS_LIST, reasons);
        dialog.setArguments(args);
        return dialog;
    }

    private void initViews() {
        wheelPicker = rootView.findViewById(R.id.content_vp);
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        rootView.findViewById(R.id.positive_tv).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so wheelPicker is already bound here. A null
        // list leaves the current list unchanged.
        ArrayList<String> reasons = getArguments().getStringArrayList(KEY_PARAMS_LIST);
        if (reasons != null) {
            this.reasons.clear();
            this.reasons.addAll(reasons);
        }
        wheelPicker.setData(this.reasons);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.positive_tv) {
            if (listener != null) {
                // The position indexes the same list given to the wheel; for example, position 1
                // yields the second reason.
                int position = wheelPicker.getCurrentItemPosition();
                listener.onReasonSelected(position, reasons.get(position));
            }
            // Dismisses in both cases, whether or not a listener was set.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_select_reason, container, false);
        initViews();
        return rootView;
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    public interface ReasonSelectListener {
        void onReasonSelected(int position, String reason);
    }
}
