/*
 * Gson type token for RetListModel of LoanInvestModel, so the invest-list response parses with
 * typed list items despite erasure.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.loan.LoanInvestModel;

class LoanInvestListTypeToken extends com.google.gson.reflect.TypeToken<RetListModel<LoanInvestModel>>{
    final LoanInvestListCallback callback;
    LoanInvestListTypeToken(LoanInvestListCallback callback){
        this.callback = callback;
    }
}
