package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.RechargeRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Gson type token for a RetListModel of RechargeRecordModel, used by RechargeRecordCallback to
 * parse the first page. Subclassing keeps the generic argument for getType().
 */
class RechargeRecordTypeToken
        extends com.google.gson.reflect.TypeToken<RetListModel<RechargeRecordModel>>
{

    final RechargeRecordCallback callback;

    RechargeRecordTypeToken(RechargeRecordCallback callback) {
        this.callback = callback;
    }

}
