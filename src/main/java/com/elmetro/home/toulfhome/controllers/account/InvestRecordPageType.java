/*
 * Gson TypeToken for a RetListModel of UserInvestRecordModel, so InvestRecordPageCallback can
 * parse a next-page reply with its element type kept.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 投资记录，下一页数据的返回类型
 */
class InvestRecordPageType extends com.google.gson.reflect.TypeToken<RetListModel<UserInvestRecordModel>> {
    private final InvestRecordPageCallback callback;

    InvestRecordPageType(InvestRecordPageCallback callback) {
        this.callback = callback;
    }
}
