package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.WithdrawRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Gson type token for a RetListModel of WithdrawRecordModel, used by RecordListCallback to parse
 * later pages. Subclassing keeps the generic argument for getType().
 */
class WithdrawRecordListTypeToken
        extends com.google.gson.reflect.TypeToken<RetListModel<WithdrawRecordModel>>
{

    final RecordListCallback callback;

    WithdrawRecordListTypeToken(RecordListCallback callback) {
        this.callback = callback;
    }

}
