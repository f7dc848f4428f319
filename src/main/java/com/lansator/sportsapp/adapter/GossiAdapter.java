/*
 * Backs a list of check boxes for picking marks, with an image beside each box that shows while it
 * is checked. Each bind replaces the box's change listener. That listener updates a count shared
 * by all rows, and once four boxes are checked it refuses further checks and shows a toast.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.AnswerMarkModel;

import java.util.List;

/**
 * 功  能：	 选择标签的适配
 */

public class GossiAdapter extends CommonRecyclerAdapter<AnswerMarkModel.DataEntity.MarksEntity> {
    /**
     * The count of checked boxes across the whole list, and whether it has reached four; both are
     * adapter fields, so every row's listener reads and changes the same values.
     */
    int selectedCount=0;
    boolean reachedMax=false;
    public GossiAdapter(Context context, int layoutId, List<AnswerMarkModel.DataEntity.MarksEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final AnswerMarkModel.DataEntity.MarksEntity item) {
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.box_gossi);
        final ImageView view= (ImageView) holder.getView(R.id.img_boxstate);
        checkBox.setText(item.getMark());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While the cap is reached, checking one more shows the toast and takes the check
                // back; setChecked called from this listener does not call it again.
                if (!reachedMax || !isChecked){
                    if (isChecked){
                        selectedCount++;
                        view.setVisibility(View.VISIBLE);
                    }else {
                        selectedCount--;
                        view.setVisibility(View.GONE);
                    }
                    // The model item records the choice, so the picked marks can be read back from
                    // the data list.
                    item.setType(isChecked);
                }else {
                    Toast.makeText(context,"最多自动选择4个",Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(false);
                }
                // Recomputed after every change: with three checked, checking a fourth raises the
                // count to 4 and sets the cap, and unchecking one drops it to 3 and lifts the cap.
                if (selectedCount>=4){
                    reachedMax=true;
                }else {
                    reachedMax=false;
                }
                LogUtil.logMessage("aaa","选中》》"+selectedCount);
            }
        });


    }


}
