/*
 * Declares the message-list contract between view and presenter. The view receives LoadResult
 * values and can redraw its chats. The presenter drives refresh and paging. Two listener
 * interfaces report taps on group items and message items. LoadResult carries success, message,
 * items, a next-page flag and a refresh flag in one object, so the view can decide whether to
 * replace or append and whether to offer more loading.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageListItem;

import java.util.List;

/**
 * 消息列表
 */
public interface MessageListContract {
    String ENABLED = "1";
    String DISABLED = "0";


    interface ListView2 extends BaseView<ListPresenter> {
        void showResult(LoadResult result);

        void refreshChats();

        /**
         * Presenters build their MessageServerApi from this context, and MessageListPresenter also
         * checks whether it is a LifecycleOwner.
         */
        Context getContext();
    }

    interface ListPresenter extends BasePresenter {

        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * MessageListPresenter also runs this automatically on ON_DESTROY when its context is a
         * LifecycleOwner.
         */
        void onDetach();
    }

    interface OnGroupItemClickListener {

        /**
         * 分组项点击
         */
        void onItemClick(MessageGroupListInfo.ListEntity item);
    }

    interface OnMessageItemClickListener {
        /**
         * 消息分组点击-跳转到内容列表
         */
        void onItemClick(MessageListItem item);
    }


    /**
     * Built once per load and never changed afterwards; the list is stored as given, not copied.
     */
    class LoadResult {
        private boolean success;
        private String message;
        private List<Object> list;
        /**
         * True when another page can be requested; MessageListPresenter takes it from the server's
         * isHasNext flag.
         */
        private boolean hasNext;
        /**
         * True when the items start a new list rather than extend the current one.
         */
        private boolean refresh;

        public LoadResult(boolean success, String message, List<Object> list, boolean hasNext, boolean refresh) {
            this.success = success;
            this.message = message;
            this.list = list;
            this.hasNext = hasNext;
            this.refresh = refresh;
        }

        public List<Object> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public boolean isSuccess() {
            return success;
        }
    }

}
