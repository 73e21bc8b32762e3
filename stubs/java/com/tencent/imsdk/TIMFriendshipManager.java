package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): user profiles. The in-process
 * service holds no profile data, so each requested user gets a profile with its identifier and an
 * empty nickname and face URL.
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        final List<TIMUserProfile> profiles = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                profiles.add(new TIMUserProfile(id, "", ""));
            }
        }
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(profiles);
                }
            }
        });
    }
}
