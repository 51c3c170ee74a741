package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.WithdrawRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Gson type token for a RetListModel of WithdrawRecordModel, used by RechargeRecordCallback to
 * parse the first page. Subclassing keeps the generic argument for getType().
 */
class WithdrawRecordTypeToken
        extends com.google.gson.reflect.TypeToken<RetListModel<WithdrawRecordModel>>
{

    final RechargeRecordCallback callback;

    WithdrawRecordTypeToken(RechargeRecordCallback callback) {
        this.callback = callback;
    }

}
