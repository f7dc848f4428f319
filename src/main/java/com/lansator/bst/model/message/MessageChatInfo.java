package com.lansator.bst.model.message;

import java.util.Collections;
import java.util.List;

/**
 * Bundles a customer, a list of keyboard entries and a list of ChatOperationItem operations for
 * one chat.
 */
public class MessageChatInfo {
    private CustomerEntity customer;
    private List<KeyboardEntity> keyboard;
    private List<ChatOperationItem> operate;

    /**
     * Unlike the two list getters, returns null when no customer is set.
     */
    public CustomerEntity getCustomer() {
        return customer;
    }

    /**
     * Substitutes an immutable empty list for null so callers can iterate without a check; adding
     * to that returned list throws UnsupportedOperationException.
     */
    public List<KeyboardEntity> getKeyboard() {
        return keyboard == null ? Collections.<KeyboardEntity>emptyList() : keyboard;
    }

    public List<ChatOperationItem> getOperate() {
        return operate == null ? Collections.<ChatOperationItem>emptyList() : operate;
    }

    public static class CustomerEntity {
        private String avatar;
        private String nickname;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class KeyboardEntity {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
