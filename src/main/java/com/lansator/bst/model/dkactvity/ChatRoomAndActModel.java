/*
 * Wraps a settable list of ChatRoomAndActivityModel entries, storing and returning the same list
 * object without copying.
 */
package com.lansator.bst.model.dkactvity;

import java.util.ArrayList;

public class ChatRoomAndActModel {
    private ArrayList<ChatRoomAndActivityModel> list;

    public ArrayList<ChatRoomAndActivityModel> getList() {
        return list;
    }

    public void setList(ArrayList<ChatRoomAndActivityModel> list) {
        this.list = list;
    }
}
