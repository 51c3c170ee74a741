/*
 * Gson type token for a RetListModel of RechargeRecordModel, used by RecordListCallback to parse
 * later pages. Subclassing lets getType() return the full parameterised type.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.RechargeRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

class RechargeRecordListTypeToken
        extends com.google.gson.reflect.TypeToken<RetListModel<RechargeRecordModel>>
{

    final RecordListCallback callback;

    RechargeRecordListTypeToken(RecordListCallback callback) {
        this.callback = callback;
    }

}
