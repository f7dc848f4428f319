/*
 * Groups the listener interfaces that DkLiveRepository uses to report results. Seven of the eight
 * carry a success flag that the repository computes, alongside the payload. The activities,
 * banners and experts listeners also receive the server message as error, even when the call
 * succeeds. AdvertiseCallback has no flag because the repository calls it only when the response
 * has no error.
 */
package com.lansator.bst.api.dklive;

import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;

import java.util.ArrayList;
import java.util.List;

public interface DkLiveCallbacks {
    interface ActivitiesCallback{
        void onActivities(boolean bSuccess, String error, DkActivity activity);
    }

    interface ChatBannersCallback{
        /**
         * Receives the banner list after the repository has wrapped it in a BannerWrapper.
         */
        void onChatBanners(boolean bSuccess, String error, DkActChatBanner.BannerWrapper wrapper);
    }

    interface OnlineExpertsCallback{
        void onOnlineExperts(boolean bSuccess, String error, List<DkOnline> onlineList);
    }

    interface ChatSendCallback{
        void onChatSent(boolean bSuccess, ABaseModel baseModel);
    }

    interface MediaCallback{
        void onMediaCreated(boolean bSuccess, ABaseModel baseModel);
    }

    interface AdvertiseCallback{
        void onAdvertise(List<AdvertiseItem> items);
    }

    interface OnlineHistoryCallback{
        void onOnlineHistory(boolean bSuccess, DkOnlineHistoryMore data);
    }

    interface ChatRoomsCallback{
        void onChatRooms(boolean bSuccess, ArrayList<ChatRoomAndActivityModel> list);
    }
}
