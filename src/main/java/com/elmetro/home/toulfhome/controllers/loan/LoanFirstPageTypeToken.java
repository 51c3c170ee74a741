/*
 * Gson type token for RetListModel of LoanBasicModel, so a first-page response parses with typed
 * list items despite erasure.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.loan.LoanBasicModel;

class LoanFirstPageTypeToken extends com.google.gson.reflect.TypeToken<RetListModel<LoanBasicModel>> {
    final LoanFirstPageCallback callback;
    LoanFirstPageTypeToken(LoanFirstPageCallback callback){
        this.callback = callback;
    }
}
