package com.lansator.bst.model.home.user;

/**
 * Holds the selected tab code; the field is public, so it can change after construction.
 */
public class UserTabModel {

    //选择tab Code
    public int selected;

    /**
     * @param selectCode 选中Tab Code
     */
    public UserTabModel(int selectCode){
        this.selected = selectCode;
    }

    public int getSelected() {
        return selected;
    }
}
