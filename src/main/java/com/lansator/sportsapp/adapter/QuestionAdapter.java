/*
 * Renders survey questions, each with a numbered title and a grid of options. A fresh
 * OptionAdapter is built on every bind, and optionAdapter only keeps the most recently built one.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Question;
import com.lansator.sportsapp.model.QuestionOptionItem;

import java.util.List;

//添加问卷的ADAPTER
public class QuestionAdapter extends ImageBaseAdapter{
	private OptionAdapter optionAdapter;
	public QuestionAdapter(Context context,List<Question> items) {
		super(context);
		this.items = items;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionViewHolder holder = null;
		Question question = (Question) items.get(position);
		List<QuestionOptionItem> optionItemList = question.getOption();
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.question_item, null);
			holder = new QuestionViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title_txt);
			holder.answerGrid = (GridView) convertView.findViewById(R.id.answer_gridview);
			convertView.setTag(holder);
		}else{
			holder = (QuestionViewHolder) convertView.getTag();
		}
		
		// Numbering starts at 1: position + 1 is added as a number before the comma is joined, so
		// position 0 gives "1," before the title.
		holder.titleText.setText(position+1 +"," + question.getFTITLE());
		holder.answerGrid.setNumColumns(2);
		// The grid uses two columns by default, and one column if any option description exceeds
		// 20 bytes in the default charset. With UTF-8, seven CJK characters are 21 bytes and force
		// a single column.
		for(int i=0;i<optionItemList.size();i++){
			String FDESC = optionItemList.get(i).getFDESC();
			if(FDESC.getBytes().length > 20){
				holder.answerGrid.setNumColumns(1);
				break;
			}
		}
		optionAdapter = new OptionAdapter(context, optionItemList);
		holder.answerGrid.setAdapter(optionAdapter);
		return convertView;
	}
	private static class QuestionViewHolder{
		private TextView titleText;
		private GridView answerGrid;
	}
}
