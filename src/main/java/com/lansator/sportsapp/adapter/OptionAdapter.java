/*
 * Renders the answer options of one survey question as lettered, tappable cells. The selection
 * state lives in each QuestionOptionItem, so it survives rebinding and re-creating the adapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.QuestionOptionItem;

import java.util.List;

//问卷选项的ADAPTER
public class OptionAdapter extends ImageBaseAdapter{
	public OptionAdapter(Context context,List<QuestionOptionItem> items) {
		super(context);
		this.items = items;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder = null;
		final QuestionOptionItem option = (QuestionOptionItem) items.get(position);
		if(convertView == null){
			holder = new OptionViewHolder();
			convertView = inflater.inflate(R.layout.answer_item, null);
			holder.optionText = (TextView) convertView.findViewById(R.id.answer_item_rb);
			convertView.setTag(holder);
		}else{
			holder = (OptionViewHolder) convertView.getTag();
		}
		if(option.isSelected()){
			holder.optionText.setBackgroundColor(context.getResources().getColor(R.color.answer_sele));
		}else{
			holder.optionText.setBackgroundColor(context.getResources().getColor(R.color.answer_default));
		}
		// Positions 0 to 4 get the letters A to E; any later position falls through the default
		// case and keeps "A".
		String num="A";
		switch (position) {
		case 0:
			num="A";
			break;
		case 1:
			num="B";
			break;
		case 2:
			num="C";
			break;
		case 3:
			num="D";
			break;
		case 4:
			num="E";
			break;
		default:
			break;
		}
		
		holder.optionText.setText(num+"、"+option.getFDESC());
		holder.optionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap clears every other option and toggles this one, so at most one option is
				// selected, and tapping the selected option leaves none selected.
				// notifyDataSetChanged then redraws the backgrounds.
				for(int i=0;i<items.size();i++){
					if(i != position){
					((QuestionOptionItem)items.get(i)).setSelected(false);
					}
				}
				
				if(option.isSelected()){
						option.setSelected(false);
				}else{
						option.setSelected(true);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	private static class OptionViewHolder{
		private TextView optionText;
	}
}
