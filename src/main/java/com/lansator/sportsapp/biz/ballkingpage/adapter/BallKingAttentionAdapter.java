/*
 * Recycler adapter that maps each item's class to a view type, the type being the class's index in
 * a class-to-binder map. It hands view creation and binding to the binder at that index. Only
 * CattleManModel.DataEntity is registered, so it gets type 0. Null items and unregistered classes
 * get negative types. Those rows are created as EmptyIVH and are never bound.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BallKingAttentionViewBinder;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.simplelistener.EmptyIVH;

import java.util.Set;

public class BallKingAttentionAdapter extends SimpleRecyclerAdapter<IViewHolder, Object> {
    /**
     * Type numbers are positions in this map. getViewTypeForClass counts through keySet, and the
     * other methods read valueAt with that same index, so both rely on the map's own iteration
     * order.
     */
    private ArrayMap<Class<?>,ItemViewBinder> viewBinders = new ArrayMap<>();

    public BallKingAttentionAdapter(Context context) {
        super(context);
        viewBinders.put(CattleManModel.DataEntity.class,new BallKingAttentionViewBinder(context));
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if(object==null){
            // A null item gets a negative type, which the range checks below turn into an empty
            // row.
            return Integer.MIN_VALUE;
        }
        Class<?> clazz = object.getClass();
        return getViewTypeForClass(clazz);
    }

    @Override
    public void bindItem(IViewHolder iViewHolder, int i, View.OnClickListener onClickListener) {
        int type = iViewHolder.getItemViewType();
        // A position of -1 means the holder has no valid item, so binding is skipped.
        if(i==-1){
            return;
        }
        Set<Class<?>> clazzs = viewBinders.keySet();
        if(clazzs.isEmpty() || type>=clazzs.size() || type<0){
            return;
        }
        // The item is read by the holder's adapter position rather than by the index argument.
        Object object = getItem(iViewHolder.getIAdapterPosition());
        viewBinders.valueAt(iViewHolder.getItemViewType()).onBindViewHolder(iViewHolder,object);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Set<Class<?>> clazzs = viewBinders.keySet();
        if(clazzs.isEmpty() || type>=clazzs.size() || type<0){
            return new EmptyIVH(viewGroup.getContext());
        }
        ItemViewBinder viewBinder = viewBinders.valueAt(type);
        return (IViewHolder) viewBinder.onCreateViewHolder(LayoutInflater.from(viewGroup.getContext()),viewGroup);
    }

    public int getViewTypeForClass(Class clazz) {
        int type = 0;
        for (Class clazzSelf : viewBinders.keySet()) {
            // isAssignableFrom lets subclasses of a registered class share its type. The first
            // match in map order wins, and -1 means no binder fits.
            if (clazzSelf.isAssignableFrom(clazz)) {
                return type;
            }
            type++;
        }
        return -1;
    }
}
