/*
 * Renders a popup menu list in which each row shows a Menu name, coloured green_btn when the entry
 * is selected and black_text otherwise. Rows are recycled with a ViewHolderTwo stored as the
 * view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Menu;

import java.util.List;

public class MenuListBstAdapter extends ImageBaseAdapter {

    private ViewHolderTwo viewHolder;

    public MenuListBstAdapter(Context context, List<Menu> items) {
        super(context);
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read before the recycling check. The cast relies on the list given to the
        // constructor holding only Menu objects.
        Menu menu = (Menu) getItems().get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popupwindow_menu_item_two, null);
            viewHolder = new ViewHolderTwo(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderTwo) convertView.getTag();
        }

        // Both branches set a colour, so a recycled row that was selected before does not keep its
        // green text.
        if (menu.getIsSelected()) {
            viewHolder.tvMenuitem.setTextColor(context.getResources().getColor(R.color.green_btn));
        } else {
            viewHolder.tvMenuitem.setTextColor(context.getResources().getColor(R.color.black_text));
        }
        viewHolder.tvMenuitem.setText(menu.getName());

        return convertView;
    }


    static class ViewHolderTwo {
        @BindView(R.id.tv_menuitem)
        TextView tvMenuitem;

        ViewHolderTwo(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
