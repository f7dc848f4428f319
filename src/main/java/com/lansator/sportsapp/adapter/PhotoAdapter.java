/*
 * Shows photos in a grid, optionally led by one header view at position 0, and keeps a selection
 * keyed by photo uri, capped at maxSelect. Adapter positions are item indexes plus headerCount(),
 * so onBindViewHolder subtracts it before binding a photo. Taps and addSelection first update
 * selectedItems. They then report the changed adapter position, and whether anything is still
 * selected, to the SelectionListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义相册的图片网格：可加一个头部（拍照入口），点图片选中/取消，最多选 maxSelect 张
 */
public class PhotoAdapter extends BaseLoadMoreRecyclerAdapter<PhotoModel, RecyclerView.ViewHolder> {

    /**
     * Negative, so it cannot clash with 0, the only other view type.
     */
    private static final int TYPE_HEADER = -1;

    private final int maxSelect;
    private View headerView;
    /** 以图片路径为键，重新加载后选中状态仍在 */
    private final Map<String, PhotoModel> selectedItems = new LinkedHashMap<>();
    private SelectionListener selectionListener;

    public PhotoAdapter(Context context, int maxSelect) {
        super(context);
        this.maxSelect = maxSelect;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    /** The gallery collects the photos on its loader thread, then fills the list and notifies the grid on the main thread. */
    @Override
    public void clearItems() {
        getItems().clear();
    }

    @Override
    public void addItem(PhotoModel item) {
        getItems().add(item);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public Map<String, PhotoModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 拍照后调用：选中最新的一张（列表按修改时间倒序，即第一张）
     */
    public void addSelection() {
        // Does nothing when the list is empty or the cap is reached. With maxSelect 9 and 9
        // already selected, the new photo stays unselected.
        if (getItems().isEmpty() || selectedItems.size() >= maxSelect) return;
        PhotoModel newest = getItem(0);
        selectedItems.put(newest.uri, newest);
        // The newest photo sits at adapter position 1 when a header exists and at 0 otherwise,
        // which is exactly headerCount().
        notifySelection(headerCount());
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private void notifySelection(int position) {
        // The flag tells whether anything is selected now, which is what enables the confirm button.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(position, !selectedItems.isEmpty());
        }
    }

    @Override
    public int getItemCount() {
        // For 20 photos with a header the grid has 21 positions.
        return getItems().size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same header view instance is reused, so it is detached from any previous parent
        // first; a view that already has a parent cannot be added to another.
        if (viewType != TYPE_HEADER) return onCreateItemViewHolder(parent, viewType);
        if (headerView.getParent() != null) ((ViewGroup) headerView.getParent()).removeView(headerView);
        // Header and photo cells both get a third of the parent width as height, so a parent 900
        // px wide gives 300 px tall cells.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        return new RecyclerView.ViewHolder(headerView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PhotoHolder rows are bound; the header keeps whatever content its view already has.
        if (holder instanceof PhotoHolder) onBindItemViewHolder(holder, position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        view.getLayoutParams().height = parent.getWidth() / 3;
        return new PhotoHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoHolder ph = (PhotoHolder) holder;
        final PhotoModel photo = getItem(position);
        ViewSizeUtil.loadImage(ph.iv, photo.uri);
        // The check icon is set from selectedItems on every bind, so a recycled holder does not
        // keep the mark of the photo it showed before.
        ph.check.setImageResource(selectedItems.containsKey(photo.uri) ? R.drawable.cb_checked : R.drawable.cb_unchecked);
        ph.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a selected photo deselects it. A tap on an unselected one selects it
                // only while below maxSelect; otherwise it returns without redrawing or notifying.
                if (selectedItems.containsKey(photo.uri)) {
                    selectedItems.remove(photo.uri);
                } else if (selectedItems.size() < maxSelect) {
                    selectedItems.put(photo.uri, photo);
                } else {
                    return;
                }
                // Read at click time, so it includes the header offset and reflects any shift
                // since binding, which notifyItemChanged needs.
                int adapterPosition = ph.getAdapterPosition();
                notifyItemChanged(adapterPosition);
                notifySelection(adapterPosition);
            }
        });
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final ImageView check;

        PhotoHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            check = (ImageView) view.findViewById(R.id.delete);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int position, boolean isSeleted);
    }
}
