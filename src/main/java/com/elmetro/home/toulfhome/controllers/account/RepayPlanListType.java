/*
 * Gson TypeToken for a RetListModel of UserInvestRepayPlanModel, so RepayPlanListCallback can
 * parse the plan list with its element type kept.
 */
package com.elmetro.home.toulfhome.controllers.account;

import com.elmetro.home.toulfhome.models.account.UserInvestRepayPlanModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 回款计划列表的返回类型
 */
class RepayPlanListType extends com.google.gson.reflect.TypeToken<RetListModel<UserInvestRepayPlanModel>> {
    private final RepayPlanListCallback callback;

    RepayPlanListType(RepayPlanListCallback callback) {
        this.callback = callback;
    }
}
