/*
 * Gson TypeToken for a RetListModel of FundRecordModel, so FundRecordPageCallback can parse a
 * next-page reply with its generic element type kept.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.FundRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 资金记录，下一页数据的返回类型
 */
class FundRecordPageType extends com.google.gson.reflect.TypeToken<RetListModel<FundRecordModel>> {
    private final FundRecordPageCallback callback;

    FundRecordPageType(FundRecordPageCallback callback) {
        this.callback = callback;
    }
}
