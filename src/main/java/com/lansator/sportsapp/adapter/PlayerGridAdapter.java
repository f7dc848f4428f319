/*
 * Shows a grid of player avatars and names taken from one CattleManTopListItem.DataEntity. Mode 0
 * uses its old player list and mode 1 its new player list. Each cell opens the player's product
 * info page after a login check, with the owner flag set when the player id equals the logged-in
 * member id. setData swaps the data object and redraws the grid.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManTopListItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlayerGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Cell images are cached in memory and on disk, and show imgdefault while loading, on failure
     * and when the URL is empty.
     */
    protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.drawable.imgdefault).showImageOnFail(R.drawable.imgdefault)
            .showImageOnLoading(R.drawable.imgdefault).build();
    private CattleManTopListItem.DataEntity data;
    private Context context;
    /**
     * 0 selects the old player list and 1 the new one; any other value gives an empty grid.
     */
    private int mode = 0;

    public PlayerGridAdapter(Context context,
                             CattleManTopListItem.DataEntity data, int mode) {
        // data must be non-null, because getCount reads it without a check.
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list in the chosen mode counts as zero cells.
        if (0 == mode) {
            if (null != data.getOldPlayerList()) {
                return data.getOldPlayerList().size();
            } else {
                return 0;
            }

        } else if (1 == mode) {
            if (null != data.getNewPlayerList()) {

                return data.getNewPlayerList().size();
            } else {
                return 0;
            }

        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is never reused, so no state
        // carries over between cells.
        convertView = inflater.inflate(R.layout.grid_item, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image);
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        ViewGroup.LayoutParams para;
        para = imageView.getLayoutParams();
        // The square side is a sixth of the screen width after 80 pixels are removed, minus 20.
        // For example, a width of 1080 gives (1080 - 80) / 6 = 166 by integer division, then 146
        // for both width and height.
        para.width = (MyApplication.screenWidth - 16 * 5) / 6 - 20;
        para.height = (MyApplication.screenWidth - 16 * 5) / 6 - 20;

        imageView.setLayoutParams(para);
        // Limits the name to three ems in width.
        textView.setMaxEms(3);
        // The default "0" remains only for modes other than 0 and 1, which getCount already makes
        // empty.
        String playerId = "0";
        if (0 == mode) {
            CattleManTopListItem.DataEntity.OldPlayerListEntity entity = data.getOldPlayerList().get(position);
            ImageLoader.getInstance().displayImage(entity.getPlayerHeadImg(), imageView, displayOptions);
            textView.setText(entity.getPlayerName());
            playerId = entity.getPlayerId();
        } else if (1 == mode) {
            CattleManTopListItem.DataEntity.NewPlayerListEntity entity = data.getNewPlayerList().get(position);
            ImageLoader.getInstance().displayImage(entity.getPlayerHeadImg(), imageView, displayOptions);
            textView.setText(entity.getPlayerName());
            playerId = entity.getPlayerId();
        }
        // Copied into a final local so the click listener can capture it.
        final String id = playerId;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }

                Intent intent = new Intent(context,
                        CattleManProductInfoActivity.class);
                if (TextUtils.equals(id, UserSession.getMemberId())) {
                    intent.putExtra("owner", true);
                } else {
                    intent.putExtra("owner", false);
                }
                intent.putExtra("MemberId", id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Replaces the whole data object and redraws; the mode stays as it was at construction.
     */
    public void setData(CattleManTopListItem.DataEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
