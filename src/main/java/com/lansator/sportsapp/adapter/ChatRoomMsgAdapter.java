/*
 * Adapts chat messages for a ListView in two row kinds: a gift row when the message's ext data
 * sign equals UserSession.SIGN_PROPS, and a text row otherwise. When no view is recycled, getView
 * inflates a row and stores a new holder in its tag; otherwise it reads the holder from the
 * recycled view's tag. It then fills the holder from the message's ext data. The ListView hands
 * back only a recycled view of the same view type, which keeps each tag cast matching the row's
 * layout.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ChatRoomMsgAdapter extends ImageBaseAdapter {
    /**
     * View types must stay in the range 0 to getViewTypeCount() - 1, since the ListView uses them
     * as indexes into its recycled-view pools.
     */
    private final int viewTypeLeft = 0;
    private final int viewTypeProps = 1;

    /**
     * These fields are reassigned in every getView call before use, so they only hold the holder
     * of the row being bound.
     */
    private ViewHolderLeft leftHolder;//左部Item
    private ViewHolderProps propsHolder;//礼物

    public ChatRoomMsgAdapter(Context mContext, List<MessageData> list) {
        super(mContext);
        this.items = list;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MessageData item = (MessageData) items.get(position);

        // Any sign other than SIGN_PROPS falls back to the text row.
        if (item.getExtData().getSign() == UserSession.SIGN_PROPS) {
            return viewTypeProps;
        } else {
            return viewTypeLeft;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageData item = (MessageData) getItem(position);

        if (convertView == null) {

            switch (getItemViewType(position)) {
                case viewTypeProps:
                    convertView = inflater.inflate(R.layout.item_msg_props, parent, false);
                    propsHolder = new ViewHolderProps(convertView);
                    convertView.setTag(propsHolder);

                    break;

                case viewTypeLeft:
                    convertView = inflater.inflate(R.layout.item_msg_left, parent, false);
                    leftHolder = new ViewHolderLeft(convertView);
                    convertView.setTag(leftHolder);

                    break;
            }

        } else {
            switch (getItemViewType(position)) {
                case viewTypeProps:
                    propsHolder = (ViewHolderProps) convertView.getTag();

                    break;

                case viewTypeLeft:
                    leftHolder = (ViewHolderLeft) convertView.getTag();

                    break;
            }


        }

        switch (getItemViewType(position)) {
            case viewTypeProps:

                imageLoader.displayImage(item.getExtData().getAvatar(), propsHolder.ibLogin);
                propsHolder.tvName.setText(item.getExtData().getNickname());
                propsHolder.tvDesc.setText(item.getExtData().getMagicDes());
                imageLoader.displayImage(item.getExtData().getMagicPic(), propsHolder.ivPic);
                break;

            case viewTypeLeft:

                // Shows nickname and message joined by a colon, for example nick:hi.
                leftHolder.tvMsg.setText(item.getExtData().getNickname() + ":" + item.getMsg());
                imageLoader.displayImage(item.getExtData().getAvatar(), leftHolder.ibLogin);
                break;
        }


        return convertView;
    }

    static class ViewHolderProps{

        @BindView(R.id.ib_login)
        CircleImageView ibLogin;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_pic)
        ImageView ivPic;


        /**
         * ButterKnife.bind fills the annotated fields from the inflated row, so item_msg_props
         * must contain all four ids.
         */
        ViewHolderProps(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }

    static class ViewHolderLeft{

        @BindView(R.id.ib_login)
        CircleImageView ibLogin;
        @BindView(R.id.tv_msg)
        TextView tvMsg;


        ViewHolderLeft(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
