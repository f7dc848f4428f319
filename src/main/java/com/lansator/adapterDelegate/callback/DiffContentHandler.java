package com.lansator.adapterDelegate.callback;

import android.support.annotation.NonNull;

/**
 * 配合DiffUtil判断对应ViewHolder是否发生内容变化;
 * <p></p>
 * <p>该接口应当在某个delegate内部实现，且需要在AdapterDelegateDiffCallback中根据当前adapter数据对应的delegate进行判断</p>
 *
 * <pre><code>
 *     public class xxDelegate extends AdapterDelegate<OrderItem, OrderViewHolder> implements DiffContentHandler<OrderItem> {
 *         ... 其他Override方法
 *
 *         @Override
 *         public Object getPayload(OrderItem oldItem, OrderItem newItem) {
 *             return null;
 *         }
 *
 *         @Override
 *         public boolean areItemsTheSame(OrderItem oldItem,OrderItem newItem) {
 *             return true;
 *         }
 *
 *         @Override
 *         public boolean areContentsTheSame(OrderItem oldItem, OrderItem newItem) {
 *             return oldItem.getItem().getOrderStatus() == newItem.getItem().getOrderStatus();
 *         }
 *     }
 * </code></pre>
 */
public interface DiffContentHandler<T> {
    /**
     * Result is passed to DiffUtil as the change payload; null means a full rebind.
     */
    Object getPayload(@NonNull T oldItem, @NonNull T newItem);

    /**
     * Called only after the two items already passed equals and the same-class check.
     */
    boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    /**
     * Both items are non-null and already equal by equals, so this can only narrow the result.
     */
    boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
}
