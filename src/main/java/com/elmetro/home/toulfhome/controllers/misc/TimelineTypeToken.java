/*
 * Subclassing TypeToken fixes RetListModel<ActivityModel> as the type the timeline reply is parsed
 * into; the listener passed in is only stored.
 */
package com.elmetro.home.toulfhome.controllers.misc;

import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.timeline.ActivityModel;

/**
 * 返回数据的类型
 */
class TimelineTypeToken extends com.google.gson.reflect.TypeToken<RetListModel<ActivityModel>> {
    final TimelineResultListener parentCallback;

    TimelineTypeToken(TimelineResultListener callback) {
        super();
        parentCallback = callback;
    }
}
