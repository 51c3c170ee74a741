/*
 * Gson TypeToken for a RetListModel of FundRecordModel, so FundRecordListCallback can parse a
 * first-page reply with its generic element type kept.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.FundRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 资金记录，第一页数据的返回类型
 */
class FundRecordListType extends com.google.gson.reflect.TypeToken<RetListModel<FundRecordModel>> {
    private final FundRecordListCallback callback;

    FundRecordListType(FundRecordListCallback callback) {
        this.callback = callback;
    }
}
