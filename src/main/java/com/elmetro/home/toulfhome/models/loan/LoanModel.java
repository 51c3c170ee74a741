package com.elmetro.home.toulfhome.models.loan;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan detail reply: the loan and its files.
 */
public class LoanModel {
    /**
     * Both start empty, so a reply that omits them still gives a loan and a list to read.
     */
    public LoanBasicModel detail = new LoanBasicModel();
    public List<LoanFileModel> filelist = new ArrayList<LoanFileModel>();
}
