/*
 * Gson type token for RetListModel of LoanBasicModel, so a next-page response parses with typed
 * list items despite erasure.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.loan.LoanBasicModel;

class LoanNextPageTypeToken extends com.google.gson.reflect.TypeToken<RetListModel<LoanBasicModel>> {
    final LoanNextPageCallback callback;
    LoanNextPageTypeToken(LoanNextPageCallback callback){
        this.callback = callback;
    }
}
