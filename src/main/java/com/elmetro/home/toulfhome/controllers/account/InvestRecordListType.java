/*
 * Gson TypeToken for a RetListModel of UserInvestRecordModel, so InvestRecordListCallback can
 * parse a first-page investment reply with its element type kept.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Retlist实体类类型
 */
class InvestRecordListType extends com.google.gson.reflect.TypeToken<RetListModel<UserInvestRecordModel>> {
    private final InvestRecordListCallback callback;

    InvestRecordListType(InvestRecordListCallback callback) {
        this.callback = callback;
    }
}
