/*
 * Holds the seven text views of one withdraw-record row; WithdrawRecordAdapter fills these once
 * when it inflates a row and reads them back from the row's tag.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class WithdrawRecordViewHolder {
        final WithdrawRecordAdapter adapter;
        public TextView applyDateText, statusText, amountText, feeText, successDateText, bankText, bankCardText;

        public WithdrawRecordViewHolder(WithdrawRecordAdapter adapter) {
            this.adapter=adapter;
        }
    }
