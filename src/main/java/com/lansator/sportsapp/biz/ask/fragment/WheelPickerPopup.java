/*
 * Presents a list of strings in a wheel picker inside a ShadowPopupWindow, with confirm and cancel
 * actions. createContent sizes the host frame to the given height and inflates the wheel layout,
 * and onContentAttached fills the wheel and wires both buttons. onClick either reports the current
 * item or closes the window.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ShadowPopupWindow;

import java.util.List;

public class WheelPickerPopup extends ShadowPopupWindow implements View.OnClickListener{
    private List<String> items;
    private int height;
    private OnWheelSelectListener listener;

    private WheelPicker wheelPicker;


    public WheelPickerPopup(Context context, int height, List<String> items) {
        super(context);
        this.height = height;
        this.items = items;
    }

    @Override
    public View createContent(LayoutInflater inflater, FrameLayout frameLayout, View view, PopupWindow popupWindow) {
        // The passed-in view is hidden, and the frame is forced to the constructor height before
        // the wheel layout is inflated into it.
        view.setVisibility(View.GONE);
        frameLayout.getLayoutParams().height = height;
        return inflater.inflate(R.layout.view_wheel, frameLayout, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next_tv) {
            if (listener != null) {
                // Reports the string at the wheel's current position without dismissing; this
                // relies on wheelPicker having been found in onContentAttached.
                listener.onWheelSelected(items.get(wheelPicker.getCurrentItemPosition()));
            }
        } else if (id == R.id.negative_tv) {
            dismiss();
        }
    }

    @Override
    public void onContentAttached(View content) {
        wheelPicker = content.findViewById(R.id.wheel_view);
        TextView nextTV = content.findViewById(R.id.next_tv);
        TextView negativeTV = content.findViewById(R.id.negative_tv);
        wheelPicker.setData(items);
        nextTV.setOnClickListener(this);
        negativeTV.setOnClickListener(this);
    }

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnWheelSelectListener {
        void onWheelSelected(String price);
    }
}
