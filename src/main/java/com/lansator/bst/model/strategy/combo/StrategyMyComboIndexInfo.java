/*
 * Collects four blocks: a button read from the my_button key, a group section of StrategyGroupItem
 * entries, a product section of ProductListItem entries and a tj section of TjListItem entries.
 * Each section pairs a title with a list whose getter returns an immutable empty list for null.
 * The four outer getters, however, return null when a block is missing, so callers check the block
 * before reading its list.
 */
package com.lansator.bst.model.strategy.combo;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class StrategyMyComboIndexInfo {

    /**
     * Read from the my_button key; the other three blocks carry no annotation.
     */
    @SerializedName("my_button")
    private MyButton myButton;
    private GroupEntity group;
    private ProductEntity product;
    private TjEntity tj;

    public GroupEntity getGroup() {
        return group;
    }

    public MyButton getMyButton() {
        return myButton;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public TjEntity getTj() {
        return tj;
    }

    public static class MyButton {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * ProductEntity, TjEntity and GroupEntity share the same title-plus-list shape and differ only
     * in the item type of the list.
     */
    public static class ProductEntity {

        private String title;
        private List<ProductListItem> list;

        public String getTitle() {
            return title;
        }

        public List<ProductListItem> getList() {
            return list == null ? Collections.<ProductListItem>emptyList() : list;
        }

    }

    public static class TjEntity {

        private String title;
        private List<TjListItem> list;

        public String getTitle() {
            return title;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

    }

    public static class GroupEntity {
        private String title;
        private List<StrategyGroupItem> list;

        public String getTitle() {
            return title;
        }

        public List<StrategyGroupItem> getList() {
            return list == null ? Collections.<StrategyGroupItem>emptyList() : list;
        }
    }
}
