/*
 * Wraps a list of advertise items handed in at construction; the list reference is kept as given,
 * not copied.
 */
package com.lansator.bst.model.chattask;

import com.lansator.sportsapp.model.AdvertiseItem;
import java.util.List;

public class ChatTaskADModel {
    private List<AdvertiseItem> adList;

    public ChatTaskADModel(List<AdvertiseItem> adList) {
        this.adList = adList;
    }

    public List<AdvertiseItem> getAdList() {
        return adList;
    }
}
